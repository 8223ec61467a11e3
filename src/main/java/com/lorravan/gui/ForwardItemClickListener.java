/*
 * Channel list click handler. It takes the Feed at the tapped position and hands it to the owning
 * fragment's listener, which must be set before any click.
 */
package com.lorravan.gui;

import android.view.View;
import android.widget.AdapterView;

import com.lorravan.lib.Feed;

final class ForwardItemClickListener implements AdapterView.OnItemClickListener {
	private FeedListFragment owner;
	
	ForwardItemClickListener(FeedListFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, @SuppressWarnings("unused") long id) {
		
		final Feed feed = (Feed) parent.getItemAtPosition(position);
		
		owner.listener.onItemSelected(feed);
		
    }
}
