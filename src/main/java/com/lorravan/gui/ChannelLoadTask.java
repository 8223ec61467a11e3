package com.lorravan.gui;

import android.content.Context;
import android.os.AsyncTask;

import com.lorravan.R;
import com.lorravan.lib.AppConstants;
import com.lorravan.lib.FeedManager;

/**
 * Shows the channel list from the cache only. The background step returns at once, so the cache is
 * read on the UI thread.
 */
final class ChannelLoadTask extends AsyncTask<Object, String, Object> {
	
	private Context context;
	private String url = "";
	private FeedListFragment owner;
	
	
	public ChannelLoadTask (FeedListFragment fragment, Context context, String url) {
		super();
		this.owner = fragment;
		this.url = url;
		this.context = context;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		return "";
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		
		// The url is the cache key that ChannelDownloadTask saves under, so both tasks see the
		// same copy.
		String jsonstr = FeedManager.readCachedJson(context, url);		

		owner.displayFeedJson(jsonstr, false);
		owner.onLoadFailed(AppConstants.STATUS_OK, owner.getActivity().getString(R.string.channels));
		
    }
}
