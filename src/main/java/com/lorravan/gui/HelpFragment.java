/*
 * Static help screen. The fragment only inflates fragment_help without attaching it, and leaves
 * attachment to the framework.
 */
package com.lorravan.gui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorravan.R;

public final class HelpFragment extends Fragment {

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_help, container, false);
	}
	
}
