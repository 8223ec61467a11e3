/*
 * Shows channels from the local cache without a network fetch. doInBackground does no work, so the
 * cache read under the constructor's key, the display and the OK status report all run on the UI
 * thread in onPostExecute.
 */
package com.lorravan.gui;

import android.content.Context;
import android.os.AsyncTask;

import com.lorravan.R;
import com.lorravan.lib.AppConstants;
import com.lorravan.lib.FeedManager;

final class ChannelLoadTask extends AsyncTask<Object, String, Object> {
	
	private Context context;
	private String key = "";
	private FeedListFragment owner;
	
	
	public ChannelLoadTask (FeedListFragment fragment, Context context, String key) {
		super();
		this.owner = fragment;
		this.key = key;
		this.context = context;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		return "";
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		
		// The key is the one that ChannelDownloadTask saves under, so both tasks see the
		// same copy.
		String jsonstr = FeedManager.readCachedJson(context, key);		

		// The false flag here differs from ChannelDownloadTask, which passes true after a
		// download.
		owner.displayFeedJson(jsonstr, false);
		owner.onFeedLoaded(AppConstants.STATUS_OK, owner.getActivity().getString(R.string.channels));
		
    }
}
