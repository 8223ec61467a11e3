/*
 * Click handler for a row's source label and thumbnail. It keeps the item and context, but its
 * onClick body is empty, so taps change nothing.
 */
package com.lorravan.gui;

import android.content.Context;
import android.view.View;

import com.lorravan.lib.FeedItem;

final class PlaceholderClickListener implements View.OnClickListener {
	private FeedItem item;
	private Context context;
	
	public PlaceholderClickListener(FeedItemAdapter itemAdapter, Context context, FeedItem item) {
		this.item = item;
		this.context = context;
	}
	
	@Override
	public final void onClick(View v) {
	}
}
