/*
 * Click handler on the about page. It joins text and url with a space and shares the result, with
 * the app name as subject, through BaseActivity.share.
 */
package com.lorravan.gui;

import android.view.View;

import com.lorravan.BaseActivity;
import com.lorravan.R;

/**
 * Shares the text with the url.
 */
final class ShareClickListener implements View.OnClickListener {
	private AboutUsFragment owner;
	private String url;
	private String text;
	
	ShareClickListener(AboutUsFragment owner, String url, String text) {
		this.owner = owner;
		this.url = url;
		this.text = text;
	}
	
	@Override
	public final void onClick(View v) {
		((BaseActivity) owner.getActivity()).share(text + " " + url, owner.getString(R.string.app_name));
	}
}
