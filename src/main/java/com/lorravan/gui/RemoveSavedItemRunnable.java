/*
 * Deletes a saved item's row from feed_item, matched by video id and saved type, then removes the
 * item from the owner's adapter and refreshes it. It ends by changing the adapter, so it belongs
 * on the UI thread.
 */
package com.lorravan.gui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lorravan.db.DatabaseHelper;
import com.lorravan.lib.FeedItem;

final class RemoveSavedItemRunnable implements Runnable {
	private RemoveItemListener owner; 
	
	RemoveSavedItemRunnable(RemoveItemListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		
		FeedItem item = owner.item;
		Context context = owner.context;
		
		String savedType = owner.item.getSavedType();
		DatabaseHelper itemdb = new DatabaseHelper(context);
		
		SQLiteDatabase db = itemdb.getWritableDatabase();
		db.delete("feed_item", "video_id = ? AND saved_type = ? ", new String[]{item.getVideoId(), savedType});
		itemdb.close();
		
		owner.adapter.remove(owner.item);
		owner.adapter.notifyDataSetChanged();
	}
}
