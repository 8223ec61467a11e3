package com.lorravan.gui;

import android.content.Context;
import android.os.AsyncTask;

import com.lorravan.R;
import com.lorravan.lib.AppConstants;
import com.lorravan.lib.FeedManager;
import com.lorravan.d.AppUtils;

/**
 * Downloads channel JSON from the URL given to execute(). It caches the JSON under the
 * constructor's key and displays it. On failure it shows the cached copy instead.
 */
final class ChannelDownloadTask extends AsyncTask<Object, String, Object> {
	
	private Context context;
	private String key = "";
	private String errorMessage;
	private String status;
	private FeedListFragment owner;
	
	
	public ChannelDownloadTask (FeedListFragment fragment, Context context, String key) {
		super();
		this.owner = fragment;
		this.key = key;
		this.context = context;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		
		// execute() must receive a String[]; an Object[] varargs array cannot be cast to String[].
		String[] urls = (String[]) params;
		
		String jsonstr = AppUtils.downloadString(urls[0]);

		// An empty string counts as a failed download and sets the error status that onPostExecute
		// checks. The cached copy then takes its place, so it is saved back unchanged and shown.
		if (jsonstr.equals("")) {
			errorMessage = context.getResources().getString(R.string.msg_error_connection);
			status = AppConstants.STATUS_ERROR;
			jsonstr = FeedManager.readCachedJson(context, this.key);
		} 
		
		return jsonstr;
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		
		String jsonstr = (String) result;
		
		FeedManager.saveCachedJson(context, this.key, jsonstr);		

		owner.displayFeedJson(jsonstr, true);
		
		// status stays null after a successful download, so only the failure path reports the
		// connection message.
		if (status == AppConstants.STATUS_ERROR)
			owner.onFeedLoaded(AppConstants.STATUS_ERROR, errorMessage);
		else
			owner.onFeedLoaded(AppConstants.STATUS_OK, owner.getActivity().getString(R.string.channels));
		
    }
}
