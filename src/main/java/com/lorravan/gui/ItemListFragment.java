/*
 * Main item list fragment. openSection records the chosen section in preferences. For favourites
 * or watch later it builds the list from the local database; otherwise it starts a load task for
 * the section URL with a progress dialog and hides the refresh button. Lists reach displayItems
 * from the database or loadFromJson. displayItems interleaves cached native ads at
 * FeedCategories.AD_POSITIONS, attaches feeds and binds an animated adapter. updateItems caches
 * ads and pushes them into the live adapter. onFeedLoaded closes the dialog, restores refresh and
 * shows the title. The host must be a MainActivity implementing ItemDetailListener.
 */
package com.lorravan.gui;

import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.facebook.ads.NativeAd;
import com.lorravan.MainActivity;
import com.lorravan.R;
import com.lorravan.db.DatabaseHelper;
import com.lorravan.c.FragmentWrapper;
import com.lorravan.d.AppUtils;
import com.lorravan.lib.FeedCategories;
import com.lorravan.lib.FeedItem;
import com.lorravan.lib.FeedParser;
import com.lorravan.lib.FeedRepository;
import com.nhaarman.listviewanimations.BaseAdapterDecorator;
import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;

import java.util.ArrayList;

public class ItemListFragment extends Fragment
{
	/** member variables */
	private FragmentWrapper fragmentHolder;
	private ProgressDialog pd;
	ItemDetailListener listener;
	/**
	 * Kept so updateItems can insert ads into the list already on screen.
	 */
	private FeedItemAdapter adapter;
	/**
	 * The list currently shown, ads included, replaced on every displayItems call.
	 */
	ArrayList items;
	
	/** member variables */
	private ArrayList gCachedItemAds = new ArrayList();
	

        
    /** built from database */
    private void buildFromDbCursor( String mSavedType )
    {
		// Any failure, including a column missing from the table, is printed and the list is left
		// as it was.
		try {
	    	Context ctx = getActivity().getApplicationContext();
	    	ArrayList items = new ArrayList();
	    	// Reads at most 20 rows of the given saved type, newest date_created first.
	    	DatabaseHelper db = new DatabaseHelper(ctx);
	    	    	
	    	//get feeditems from database
	    	Cursor cursor = db.getReadableDatabase().query("feed_item",
	            null, "saved_type = ?", new String[] { mSavedType },
	            null, null, "date_created DESC", "20");
	            
	         // looping through all rows and adding to list
	         int cnt = 0;
	         if (cursor.moveToFirst()) {
	             do {
	            	
	            	 	FeedItem feedItem = FeedParser.newItem();
	            	 
	            	 	// Positions are row indexes starting at 0, matching the insertion index.
	            	 	feedItem.setPosition(cnt);
	            	 	feedItem.setSavedType(mSavedType);
	            	 	feedItem.setVideoId(cursor.getString(cursor.getColumnIndexOrThrow("video_id")));
	            	 	feedItem.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
	            	 	feedItem.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("content")));
	            	 	feedItem.setCategoryShortcode(cursor.getString(cursor.getColumnIndexOrThrow("category_shortcode")));
	            	 	feedItem.setCategoryName(cursor.getString(cursor.getColumnIndexOrThrow("category_name")));
	            	 	feedItem.setCategory(cursor.getString(cursor.getColumnIndexOrThrow("source")));
	            	 	feedItem.setFeedShortCode(cursor.getString(cursor.getColumnIndexOrThrow("feed_shortcode")));
	            	 	feedItem.setLink(cursor.getString(cursor.getColumnIndexOrThrow("link")));
	            	 	feedItem.setActionLabel(cursor.getString(cursor.getColumnIndexOrThrow("link_text")));
	            	 	feedItem.setLinkShare(cursor.getString(cursor.getColumnIndexOrThrow("link_share")));
	            	 	feedItem.setDuration(cursor.getString(cursor.getColumnIndexOrThrow("duration")));
	            	 	
	            	 	// Only the exact string "true" marks an image available. A null column
	            	 	// throws, and the load is abandoned.
	            	 	if(cursor.getString(cursor.getColumnIndexOrThrow("image_available")).equals("true")) {
	            	 		feedItem.setImageAvailable(true);
	            	 	}
	            	 	
	            	 	feedItem.setImageSmall(cursor.getString(cursor.getColumnIndexOrThrow("image_small")));
	            	 	feedItem.setImageMedium( cursor.getString( cursor.getColumnIndexOrThrow( "image_medium" ) ) );
	            	 	feedItem.setImageLarge(cursor.getString(cursor.getColumnIndexOrThrow("image_large")));
	            	 	
	            	 	// Items read from the database are always marked viewed.
	            	 	feedItem.setViewed(true);
	 
	             		//add row to list;	
	             		items.add(cnt, feedItem);
	             		cnt++;
	             		
	             } while (cursor.moveToNext());
	         }
	         cursor.close();
	         db.close();

			//update adapter
			displayItems(items);
    	} catch (Exception e) {
    		e.printStackTrace();
        }
    }

	private void displayItems(ArrayList items) 
	{
		ArrayList itemAds;
        
		// Without cached ads the incoming list is shown as is, keeping its own positions.
		if(gCachedItemAds.size() > 0) {
			// A wrapper is created only when none exists yet.
			if(fragmentHolder == null) {
				fragmentHolder = new FragmentWrapper(this);
        	}
			ArrayList ads = gCachedItemAds;
			
			itemAds = new ArrayList();
			int pos = 0;
			int ad_position = -1;
			FeedParser parser = new FeedParser();
	        for (int i = 0; i < items.size(); i++) {
	        	//enter ad
	        	if(AppUtils.containsValue(FeedCategories.AD_POSITIONS, pos)) {
	        		// ad_position advances on every matching slot, so each slot uses its own ad. A
	        		// slot past the end of the cached ads, or whose entry is null, gets no ad.
	        		ad_position++;
	
	        		//make sure ad is retrieved
	        		if(ad_position < ads.size()) {
		        		NativeAd adItem = (NativeAd) ads.get(ad_position);
		        		
			        	if(adItem != null) {
			        		// The ad is turned into a feed item that carries its slot position and
			        		// the native ad itself.
			        		itemAds.add(pos, parser.fromAd(adItem).setPosition(pos).setNativeAd(adItem));
				        	pos++;
			        	}
	        		}
	        	}

				//enter post item
	        	itemAds.add(pos, ((FeedItem) items.get(i)).setPosition(pos));

				// Advances past the item just placed, so the next ad check sees its slot.
				pos++;
	        }
		} else {
			itemAds = items;
		}
        
		// get the listview
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		FeedRepository repository = new FeedRepository();
		// Feeds are attached to the combined list before it is stored and bound.
		repository.attachFeeds(getActivity(), itemAds);
		
		//update current items array
		this.items = itemAds;

        // The list view is found through the activity's hierarchy, not this fragment's root.
        ListView feeditem_list = (ListView) getActivity().findViewById(R.id.itemlist);
        
        // Pass results to Adapter and ListView
        int resid = R.layout.list_item;
        // Display metrics and the host's font name are passed to the adapter, which is kept for
        // later ad insertion.
        adapter = new FeedItemAdapter(getActivity(), resid, itemAds, ((MainActivity)getActivity()).getFontName(), dm);
        BaseAdapterDecorator animAdapter = new SwingBottomInAnimationAdapter(adapter);
        animAdapter.setAbsListView(feeditem_list);
        feeditem_list.setAdapter(animAdapter);
        
        // Select the first row
        feeditem_list.setSelection(0);
        
        //attach tap listener
        feeditem_list.setClickable(true);
	    // Taps go through a listener that holds this fragment and reads its items.
	    feeditem_list.setOnItemClickListener(new ItemListItemClickListener(this));
	}

	public final void loadFromJson(String json)
	{
		// Empty JSON shows nothing and keeps the previous list. Parse errors are printed.
		if(!json.equals("")) {
			try {
				FeedParser parser = new FeedParser();
				displayItems(parser.parseFeed(json));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
        
    /** Open specified category/pager */
    public final void openSection(String param, String value, String selected, boolean newDownload)
    {
    	//save settings
    	((MainActivity)getActivity()).savePreference("current_type", param);
    	((MainActivity)getActivity()).savePreference("current_value", value);
    	((MainActivity)getActivity()).savePreference("current_title", selected);
    	
    	// The cache key is param followed by value, for example "category" and "top" give
    	// "categorytop".
    	String json_cache = param + value;
    	String url = FeedItem.buildFeedUrl(getActivity(), param, value, ((MainActivity)getActivity()).getAppVersion(), ((MainActivity)getActivity()).getScale());
    	
    	// fav and watch_later are read from the database synchronously and report success straight
    	// away, with their label as the title. Every other param goes through ItemListLoadTask
    	// with the newDownload flag.
    	if(param.equals("fav")) {
    		buildFromDbCursor("favourite");
    		
    		onFeedLoaded(FeedCategories.STATUS_OK, getResources().getString(R.string.favourites), true);
    	} else if(param.equals("watch_later")) {
    		buildFromDbCursor("watch_later");
    		
    		onFeedLoaded(FeedCategories.STATUS_OK, getResources().getString(R.string.watch_later), true);
    	} else {
	    	new ItemListLoadTask(ItemListFragment.this, getActivity().getBaseContext(), selected, json_cache, newDownload)
									.execute(new String[]{url});
	 
			//show progress dialog
			pd = new ProgressDialog(getActivity());
			// This dialog exists only on the network path; onFeedLoaded closes it if set.
			pd.setMessage(getString(R.string.wait));
			pd.show();
			
			//disable refresh button
			if (((MainActivity)this.getActivity()).menu != null)
				((MainActivity)this.getActivity()).menu.findItem(R.id.menu_refresh).setVisible(false);
    	}
    	
     }	

    /**
     * refresh decides only whether the title is shown. The dialog is closed and the refresh button
     * re-enabled on every call.
     */
    public final void onFeedLoaded(String code, String message, boolean refresh)
    {
    	//close progress dialog
    	if (null != pd) pd.dismiss();
    	
    	//display alert if necessary
    	if(code == FeedCategories.STATUS_ERROR) {
    		// Errors show an alert with the message and no title.
    		AppUtils.showAlert(getActivity(), FeedCategories.STATUS_ERROR, "", message);
    	}
    	 
		//enable refresh button
		if (((MainActivity)getActivity()).menu != null)
			((MainActivity)getActivity()).menu.findItem(R.id.menu_refresh).setVisible(true);

		//display category title
    	if (refresh) {
    		((MainActivity)getActivity()).showCategoryTitle(message);
    	}
    }
    
    public final void updateItems(ArrayList items)
    {
    	// An empty list leaves both the cached ads and the adapter untouched.
    	if(items.size() > 0) {
    		gCachedItemAds = items;
    		// Before any list has been displayed there is no adapter, so the ads are only cached
    		// and get interleaved by the next displayItems.
    		if(adapter != null) {
    			adapter.insertNativeAds(items);
    		}
    	}
    }
    
    public final void loadCurrentSection(boolean refresh)
    {
       	// Restores the last section from preferences. It defaults to type "category" with the
       	// default sort value and label.
       	openSection(
       			AppUtils.getPreference(getActivity(), "current_type", "category"), 
       			AppUtils.getPreference(getActivity(), "current_value", FeedCategories.defaultSort), 
       			AppUtils.getPreference(getActivity(), "current_title", FeedCategories.defaultSortLabel), 
       			refresh
       	);
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) 
    {
        super.onActivityCreated(savedInstanceState);

		// A first run passes false as newDownload and later runs pass true.
		if(((MainActivity)getActivity()).isFirstRun()) {
		    loadCurrentSection(false);
		} else {
			loadCurrentSection(true);
		}
    }

    @Override
    public void onAttach(Activity activity) 
    {
        super.onAttach(activity);
        
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try {
            // A host that does not implement ItemDetailListener fails here with its name in the
            // message.
            listener = (ItemDetailListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnListSelectedListener");
        }
    }
    
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
	public void onStart() 
    {
		super.onStart();
		
		((MainActivity)this.getActivity()).isFirstRun();
    }
}
