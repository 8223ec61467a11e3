/*
 * Click handler on the about page that opens the url given at construction through the host
 * BaseActivity.
 */
package com.lorravan.gui;

import android.view.View;

import com.lorravan.BaseActivity;

/**
 * Opens the app's store page.
 */
final class RateClickListener implements View.OnClickListener {
	private AboutUsFragment owner;
	private String url;
	
	RateClickListener(AboutUsFragment owner, String url) {
		this.owner = owner;
		this.url = url;
	}
	
	@Override
	public final void onClick(View v) {
		((BaseActivity) owner.getActivity()).openUrl(url);
	}
}
