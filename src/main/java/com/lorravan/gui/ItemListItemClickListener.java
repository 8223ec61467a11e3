/*
 * Item list click handler. It passes the tapped FeedItem and the fragment's whole item list to
 * owner.listener.onItemDetail, and that listener must be set before a click.
 */
package com.lorravan.gui;

import android.view.View;
import android.widget.AdapterView;

import com.lorravan.lib.FeedItem;

final class ItemListItemClickListener implements AdapterView.OnItemClickListener {
	private ItemListFragment owner;
	
	ItemListItemClickListener(ItemListFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
		
		FeedItem item = (FeedItem) adapterView.getItemAtPosition(pos);
		
		owner.listener.onItemDetail(item, owner.items);
	}
}
