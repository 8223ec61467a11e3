/*
 * Click handler on the about page that opens the url_moreapps string through BaseActivity.openUrl.
 */
package com.lorravan.gui;

import android.view.View;

import com.lorravan.BaseActivity;
import com.lorravan.R;

/**
 * Opens the maker's store page.
 */
final class MoreAppsClickListener implements View.OnClickListener {
	private AboutUsFragment owner;
	
	MoreAppsClickListener(AboutUsFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		((BaseActivity) owner.getActivity()).openUrl(owner.getString(R.string.url_moreapps));
	}
}
