package com.lorravan.gui;

import android.content.Context;
import android.view.View;

import com.lorravan.d.AppUtils;

/**
 * Shows the link in an image dialog. It uses the adapter's context, not the c argument.
 */
final class SourceLinkListener implements View.OnClickListener {
	private FeedItemAdapter adapter;
	private String link;
	
	public SourceLinkListener (FeedItemAdapter adapter, String sourcelink, Context c) {
		this.adapter = adapter;
		this.link = sourcelink;
	}
	
	@Override
	public final void onClick(View v) {
		AppUtils.showImageDialog (adapter.context, link);
	}
}
