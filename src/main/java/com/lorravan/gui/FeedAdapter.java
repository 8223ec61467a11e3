/*
 * List adapter for channels. FontAdapter inflates or reuses each row, and bind fills three texts
 * in the chosen font and starts the thumbnail load.
 */
package com.lorravan.gui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lorravan.R;
import com.lorravan.lib.Feed;

import java.util.ArrayList;

/**
 * Channel rows: thumbnail, name, category and follower count.
 */
public final class FeedAdapter extends FontAdapter<Feed> {
	
	public FeedAdapter(Context context, int layoutId, ArrayList feeds, String fontName) {
		super(context, layoutId, feeds, fontName);
	}
	
	@Override
	final void bind(View row, Feed feed, int position) {
		setText(row, R.id.feedName, feed.getName());
		setText(row, R.id.feedCategory, feed.getCategoryName());
		setText(row, R.id.feedFollowers, feed.getFollowerCount());
		// A new BitmapLoadTask starts on every bind, also when a recycled row is bound again.
		new BitmapLoadTask(this, feed.getThumbnail(), (ImageView) row.findViewById(R.id.feedThumbnail), position, getContext()).execute();
	}
}
