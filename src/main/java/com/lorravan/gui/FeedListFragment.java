/*
 * Fragment listing feeds. On start it checks a stored timestamp; if the last download is two hours
 * old or more, it fetches the feed URL, and otherwise it loads cached JSON. Both paths use tasks
 * keyed by type and value, and a progress dialog is shown meanwhile. displayFeedJson parses the
 * JSON and merges it with locally stored feeds, optionally saves the result and binds it to an
 * animated list. onFeedLoaded closes the dialog and reports errors. The host must implement
 * ItemSelectionListener and AppInfoProvider and be a FeedListActivity.
 */
package com.lorravan.gui;

import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lorravan.AppInfoProvider;
import com.lorravan.FeedListActivity;
import com.lorravan.R;
import com.lorravan.d.AppUtils;
import com.lorravan.lib.Feed;
import com.lorravan.lib.FeedCategories;
import com.lorravan.lib.FeedRepository;
import com.nhaarman.listviewanimations.BaseAdapterDecorator;
import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;

public final class FeedListFragment extends Fragment
{
	/** member variables */
	ItemSelectionListener listener;
	private ProgressDialog pd;
	private View rootView;
	private String feedType;
	private String feedValue;
	public String subtitle;
		
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Kept in a field because displayFeedJson finds the list through this view.
        rootView = inflater.inflate(R.layout.fragment_feedlist, container, false);
        
        return rootView;
    }
    
    /**
     * Type, value and title are set straight into fields, so this factory is how they get
     * populated before onStart builds keys from them.
     */
    public static final FeedListFragment newInstance(String type, String value, String title)
    {
    	FeedListFragment f = new FeedListFragment();

    	f.feedType = type;
    	f.feedValue = value;
    	f.subtitle = title;

        return f;
    }

    @Override
    public final void onAttach(Activity activity) 
    {
        super.onAttach(activity);
        
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try {
            // A host that does not implement ItemSelectionListener fails here with its name in the
            // message.
            listener = (ItemSelectionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement Listener");
        }
    }
    
    public final void onFeedLoaded(String code, String message)
    {
    	//close progress dialog
    	if (null != pd) pd.dismiss();
    	
    	//display alert if necessary
    	if(code == FeedCategories.STATUS_ERROR) {
    		// Errors show an alert with the message and no title. Other codes only close the
    		// dialog.
    		AppUtils.showAlert(getActivity(), FeedCategories.STATUS_ERROR, "", message);
    	}
    }
    
    public final void displayFeedJson(String json, boolean doSave)
    {
		try {
			// Malformed JSON throws and is caught below, leaving the list as it was.
			JSONArray objs = new JSONArray(json);
			FeedRepository repository = new FeedRepository();
			// Feeds parsed from the response are merged with those loaded from local storage
			// before display.
			ArrayList mergedFeeds = FeedRepository.mergeFeeds(repository.parseFeeds(objs), repository.loadFeeds(getActivity()));

			//save
			if(doSave) {
				// With doSave, every merged feed is written back, including ones that came from
				// storage.
				for(int i=0; i< mergedFeeds.size(); i++) {
					Feed feed = (Feed) mergedFeeds.get(i);
					feed.save(getActivity());
				}
			}
			
			// get the listview
	        ListView feeditem_list = (ListView) rootView.findViewById(R.id.feeditemlist);
	        
	        // Pass results to Adapter and ListView
	        int resid = R.layout.list_feed;
	        // The font name comes from the host as a FeedListActivity.
	        FeedAdapter adapter = new FeedAdapter(getActivity(), resid, mergedFeeds, ((FeedListActivity) getActivity()).getFontName());
	        // The animation decorator wraps the adapter and is given the list view before being
	        // set as its adapter.
	        BaseAdapterDecorator animAdapter = new SwingBottomInAnimationAdapter(adapter);
	        animAdapter.setAbsListView(feeditem_list);
	        feeditem_list.setAdapter(animAdapter);
	        
	        // Select the first row
	        feeditem_list.setSelection(0);
	        
	        //attach tap listener
	        feeditem_list.setClickable(true);
		    // Taps are forwarded through a listener holding this fragment.
		    feeditem_list.setOnItemClickListener(new ForwardItemClickListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    @Override
	public final void onStart() 
    {
    	super.onStart();

    	//check if should download based on lastupdated
		Calendar current = Calendar.getInstance();
		// The key joins type and value with no separator. For example, type "cat" and value "7"
		// give feed_lastupdated_cat7.
		String last_updated = "feed_lastupdated_" + feedType + feedValue;
		long prevTime = Long.parseLong(AppUtils.getPreference(getActivity(), last_updated, "0"));
		long currentTime = current.getTimeInMillis();
		// diff is the time two hours ago. A missing preference reads as "0", so the first visit
		// downloads. A non-numeric value throws NumberFormatException.
		long diff = currentTime - (2 * DateUtils.HOUR_IN_MILLIS);
		// Uses the cache only when the last update is newer than two hours ago. For example, a
		// timestamp 90 minutes old is greater than diff, so no download; one 3 hours old triggers
		// it.
		boolean shouldDownload = (prevTime > diff)? false : true;

		//show progress dialog
		pd = new ProgressDialog(getActivity());
		// The dialog is shown before either task starts and is closed by onFeedLoaded.
		pd.setMessage(getString(R.string.wait));
		pd.show();

    	String version = ((AppInfoProvider) getActivity()).getAppVersion();
    	float scale = ((AppInfoProvider) getActivity()).getScale();
		String feedUrl = Feed.buildFeedUrl(feedType, feedValue, version, scale);
		// The cache key mirrors the timestamp key: json_feed_ plus type plus value.
		String json_cache = "json_feed_" + feedType + feedValue;		
	    
		// The timestamp is saved before the download starts, so even a failed download defers the
		// next one for two hours.
		if(shouldDownload) {
			//update last downloaded timestamp
			((FeedListActivity)getActivity()).savePreference(last_updated, String.valueOf(current.getTimeInMillis()));
			
			Log.e("ERROR", "FeedList:Downloading..");
			
			//download
			new ChannelDownloadTask(FeedListFragment.this, getActivity().getBaseContext(), json_cache)
								.execute(new String[]{feedUrl});
		} else {
			Log.e("ERROR", "FeedList:Not downloading..");
			
			//load from cache
			new ChannelLoadTask(FeedListFragment.this, getActivity().getBaseContext(), json_cache)
								.execute(feedUrl);
		}
		
    }
}
