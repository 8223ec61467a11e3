/*
 * Message screen that first shows a wait text, then starts a MessageLoadTask for a message URL
 * built with the app version. MessageLoadTask later fills the list and calls showMessage again
 * with either a heading or a connection error.
 */
package com.lorravan.gui;

import android.app.Fragment;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorravan.AppInfoProvider;
import com.lorravan.R;

public final class MessageFragment extends Fragment {
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_message, container, false);
	}
	
	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
	  	
	  	super.onActivityCreated(savedInstanceState);
	  	
	  	// The hosting activity must implement AppInfoProvider.
	  	String jsonUrl = "http://api.feedhost.example/api/mobile-message?appver=" + ((AppInfoProvider)getActivity()).getAppVersion();
	  	
	  	String msg = getResources().getString(R.string.wait);
	  	
	  	showMessage(msg, R.color.std_info, Color.WHITE);
	  	
		MessageLoadTask task = new MessageLoadTask(this);
		
		task.execute(jsonUrl);
	  	
	}
	
	public final void showMessage(String message, int resColor, int fontColor) {
		// Finds the status view through the activity rather than the fragment's own view, and
		// loads the ZAWGYIONE.TTF asset on every call.
		Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ZAWGYIONE.TTF");
		TextView msgTextView = (TextView) getActivity().findViewById(R.id.message);
		msgTextView.setTypeface(tf);
		msgTextView.setBackgroundResource(resColor);
		msgTextView.setTextColor(Color.WHITE);
		msgTextView.setText(message);
	}
}
