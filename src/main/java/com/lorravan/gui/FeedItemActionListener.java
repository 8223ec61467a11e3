package com.lorravan.gui;

import android.content.Context;
import android.view.View;

import com.lorravan.MainActivity;
import com.lorravan.lib.FeedItem;

/**
 * Click handler for a row's Favourite or Watch later label. It passes the bound item and the
 * action string ("favourite" or "watch_later") to MainActivity.saveItem, so the context must be
 * that activity.
 */
final class FeedItemActionListener implements View.OnClickListener {
	private FeedItem item;
	private Context context;
	private String action;
	
	public FeedItemActionListener(FeedItemAdapter itemAdapter, Context context, FeedItem item, String action) {
		this.item = item;
		this.context = context;
		this.action = action;
	}
	
	@Override
	public final void onClick(View v) {
		((MainActivity)context).saveItem(item, action);
	}
	
}
