/*
 * Reads an item list's cached JSON under the source key off the UI thread. When downloading is
 * false it shows that JSON. When it is true it discards it and starts an ItemListDownloadTask for
 * the same title, key and URL. The URL arrives through execute() and is kept in a field for that
 * second task.
 */
package com.lorravan.gui;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.lorravan.lib.AppConstants;
import com.lorravan.lib.FeedManager;

final class ItemListLoadTask extends AsyncTask<Object, String, Object> {
	
	private Context context;
	private String title = "";
	private String source = "";
	private ItemListFragment fragment;
	private boolean downloading;
	private String url;
	
	public ItemListLoadTask (ItemListFragment fragment, Context context, String title, String source, boolean downloading) {
		super();
		this.fragment = fragment;
		this.title = title;
		this.source = source;
		this.context = context;
		this.downloading = downloading;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		
		url = ((String[]) params)[0];
		
		String jsonstr = FeedManager.readCachedJson(context, source);	

		return jsonstr;
	}

	
	@Override
	protected final void onPostExecute(Object result) {
		
		String jsonstr = (String) result;
		
      	if (downloading)	{
      		Log.e("ERROR", "ItemList:Downloading..");
      		
            // getActivity() is called here, so the fragment must still be attached when this task
            // finishes.
            new ItemListDownloadTask(fragment, fragment.getActivity().getBaseContext(), title, source).execute(new String[]{url});
		} else {
			Log.e("ERROR", "ItemList:Not Downloading..");
			fragment.loadFromJson(jsonstr);
			fragment.onFeedLoaded(AppConstants.STATUS_OK, title + " ", true);				
		}
    }
}
