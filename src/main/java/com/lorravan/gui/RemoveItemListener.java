package com.lorravan.gui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lorravan.lib.FeedItem;

/**
 * Takes a saved item out of its list, through RemoveSavedItemRunnable on the UI thread.
 */
final class RemoveItemListener implements View.OnClickListener {
	FeedItem item;
	Context context;
	FeedItemAdapter adapter;
	
	public RemoveItemListener(FeedItemAdapter itemAdapter, Context context, FeedItemAdapter adapter, View convertView, FeedItem item) {
		this.item = item;
		this.context = context;
		this.adapter = adapter;
	}
	
	@Override
	public final void onClick(View v) {
		((Activity)context).runOnUiThread(new RemoveSavedItemRunnable(this));
	}
}
