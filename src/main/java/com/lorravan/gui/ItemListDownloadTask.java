/*
 * Downloads an item list's JSON from the URL given to execute(). On success it saves the JSON to
 * the cache under the key before the fragment loads it. An empty download counts as failure: the
 * cached copy is loaded instead and the connection error is reported with succeeded false. Fields
 * set in doInBackground are read in onPostExecute, which AsyncTask runs afterwards.
 */
package com.lorravan.gui;

import android.content.Context;
import android.os.AsyncTask;

import com.lorravan.R;
import com.lorravan.lib.AppConstants;
import com.lorravan.lib.FeedManager;
import com.lorravan.d.AppUtils;

final class ItemListDownloadTask extends AsyncTask<Object, String, Object> {
	
	private Context context;
	private String title = "";
	private String errorMessage;
	private String status;
	private boolean succeeded;
	private String key = "";
	private ItemListFragment fragment;
	
	
	public ItemListDownloadTask (ItemListFragment fragment, Context context, String title, String key) {
		super();
		this.fragment = fragment;
		this.title = title;
		this.key = key;
		this.context = context;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		
		String[] urls = (String[]) params;
		
		
		String jsonstr = AppUtils.downloadString(urls[0]);
			
		if (jsonstr.equals("")) {
			errorMessage = context.getResources().getString(R.string.msg_error_connection);
			status = AppConstants.STATUS_ERROR;
			
			succeeded = false;
			
			// Fall back to the cached copy
			jsonstr = FeedManager.readCachedJson(context, key);
		} else {
			
			FeedManager.saveCachedJson(context, key, jsonstr);
			
			// On success the title travels in the message argument of onFeedLoaded.
			errorMessage = title; 
			status = AppConstants.STATUS_OK;
			
			succeeded = true;
		}
		
		return jsonstr;
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		
		String jsonstr = (String) result;
		
		
		fragment.loadFromJson(jsonstr);
		
		fragment.onFeedLoaded(status, errorMessage, succeeded);

    }
}
