/*
 * Binds the feed list rows and picks one of three layouts per item: a "searchmyanmarad" row, a
 * Facebook Audience Network native ad row when the short code is "fbad" and a NativeAd is
 * attached, or a regular row with play, options, save and remove controls. Items live in the list
 * passed to the constructor. insertNativeAds rewrites ad slots in that list in place and then
 * refreshes. Casts to MainActivity require the context to be that activity.
 */
package com.lorravan.gui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.lorravan.MainActivity;
import com.lorravan.R;
import com.lorravan.c.ItemAdapterBinder;
import com.lorravan.lib.AppConstants;
import com.lorravan.lib.Feed;
import com.lorravan.lib.FeedItem;
import com.lorravan.lib.FeedParser;
import com.lorravan.d.ImageLoaderHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.ArrayList;
import java.util.List;

public final class FeedItemAdapter extends ArrayAdapter<FeedItem> {
	
	private LayoutInflater inflater;
	/**
	 * Root of the most recently bound native ad row, handed to registerViewForInteraction, and
	 * overwritten on every ad bind.
	 */
	private LinearLayout adFrame;
	/**
	 * Package-visible so SourceLinkListener can open its dialog with it.
	 */
	Context context;
	private AdChoicesView adChoicesView;
	private int layoutId;
	/**
	 * Created lazily on the first insertNativeAds call that has at least one ad.
	 */
	private ItemAdapterBinder adProvider;
	private String fontName;
	/**
	 * The same list object the ArrayAdapter superclass holds, so remove() calls and the in-place
	 * edits of insertNativeAds both change it.
	 */
	private ArrayList items;
	
	public FeedItemAdapter(Context context, int layoutId, ArrayList items, String fontName, DisplayMetrics dm) {
		
		super(context, R.layout.list_item, items);
		
		inflater = LayoutInflater.from(context);
	    this.context = context;
		this.layoutId = R.layout.list_item;
		this.items = items;
		this.fontName = fontName;
	}
	
	/**
	 * Fills a regular row's channel label and thumbnail and gives both a PlaceholderClickListener.
	 * The custom font is applied only to the source label.
	 */
	private void bindItemText(View convertView, FeedItem item) {
		
		Feed feedInfo = item.getFeedInfo();
		TextView feedItemSource = (TextView) convertView.findViewById(R.id.feedItemSource);
		
		ImageView feedImage = (ImageView) convertView.findViewById(R.id.feedImage);
		
		if (feedInfo != null) {
			// A thumbnail load that throws is swallowed, so the rest of the row still binds. The
			// row's view is the load's target, so rows of one channel don't cancel each other's load.
			try {
				 ImageLoader.getInstance().displayImage(feedInfo.getThumbnail(), new ImageViewAware(feedImage), null,
						 new FeedImageListener(this, feedImage), null);
			} catch (Exception mfe) {
			}
		}
		
		feedItemSource.setText(item.getCategory());
		feedItemSource.setOnClickListener(new PlaceholderClickListener(this, context, item));
		
		feedImage.setOnClickListener(new PlaceholderClickListener(this, context, item));
		
		// DEFAULT_FONT keeps the layout's typeface. Any other name is loaded from assets/fonts/ on
		// every bind.
		if (!fontName.equals(AppConstants.DEFAULT_FONT)) {
	  		Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
			feedItemSource.setTypeface(tf);
		}
		
	}	
	
	/**
	 * Chooses the row image. Screens wider than 800 px use the large image, narrower ones the
	 * medium one. For example, 1080 selects getImageLarge and 720 selects getImageMedium. isFirst
	 * rows use the small image instead of both.
	 */
	private void bindItemImage(View convertView, final FeedItem item, boolean isFirst) {
		
		ImageView feedItemImage = (ImageView) convertView.findViewById(R.id.feedItemImage);
		
		String imageUrl = item.getImageMedium();
		
		// The width is compared as a float, so a width of exactly 800 stays on the medium image.
		imageUrl = ((MainActivity)context).getScreenWidth() > 800.0F ? item.getImageLarge() : imageUrl;
				
		// For isFirst rows the width-based choice above has no effect.
		ImageLoaderHelper.display(feedItemImage, isFirst ? item.getImageSmall() : imageUrl, null);
	    
	}

	/**
	 * Swaps each placeholder item, one whose getNativeAd is non-null, for an item built from the
	 * next loaded ad, in list order. The nth placeholder takes nativeAds.get(n-1), so the list
	 * must hold at least as many ads as there are placeholders. synchronized serializes concurrent
	 * calls on this adapter. An empty ad list returns before any refresh.
	 */
	public synchronized void insertNativeAds(ArrayList<NativeAd> nativeAds) {
		
		if (nativeAds.size() == 0)
			return;
		
        if (adProvider == null)
			adProvider = new ItemAdapterBinder(this);
		
		ArrayList listItems = this.items;
		
		if (listItems.size() != 0) {
			int nativeAdIndex = 0;
			
			FeedParser fp = new FeedParser();
			
			// Replace each native ad slot with the next loaded ad
			for (int i = 0; i < listItems.size(); i++) {
				FeedItem listItem = (FeedItem) listItems.get(i);
				
				if (listItem.getNativeAd() != null) {
					
					NativeAd ad = nativeAds.get(nativeAdIndex);
		
					FeedItem item = fp.fromAd(ad);
					
					nativeAdIndex++;

					// Removing and adding at the same index keeps the size and the loop index
					// aligned. For example, placeholders at 3 and 9 take ads 0 and 1 and record
					// positions 3 and 9 through setPosition.
					listItems.remove(i);
					listItems.add(i, item.setPosition(i).setNativeAd(ad));
				}
			}
		}
		
		// Runs even when the item list is empty, as long as at least one ad was given.
		notifyDataSetChanged();
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		FeedItem item;
		
		// Every branch below inflates a fresh layout, so this view is returned only for a null
		// item.
		if (convertView == null) {
			LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = vi.inflate(this.layoutId, null);
        }	
        
		
		item = (FeedItem) items.get(position);
		
		if (item != null) {
				
				// getFeedShortCode is called on every non-null item, so it must not return null.
				if (item.getFeedShortCode().equals("searchmyanmarad")) {
					convertView = inflater.inflate(R.layout.list_item_smad, parent, false);
					
					TextView feedItemTitle = (TextView) convertView.findViewById(R.id.feedItemTitle);
					TextView feedItemSource = (TextView) convertView.findViewById(R.id.feedItemSource);
					
					if (!fontName.equals(AppConstants.DEFAULT_FONT)) {
						Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
						feedItemTitle.setTypeface(tf);
					}
					feedItemTitle.setText(item.getTitle());
					feedItemSource.setText(item.getCategory());

					// isFirst set to true makes this row always show the small image.
					bindItemImage(convertView, item, true);
				} else 
				if (item.getFeedShortCode().equals("fbad") && item.getNativeAd() instanceof NativeAd) {
					final NativeAd ad = item.getNativeAd();
					convertView = inflater.inflate(R.layout.list_item_nativead, parent, false);
					
					adFrame = (LinearLayout)convertView.findViewById(R.id.listItemFrame); 
					LinearLayout adChoicesLayout = (LinearLayout)convertView.findViewById(R.id.adChoicesContainer);
					TextView feedTitle = (TextView) convertView.findViewById(R.id.feedTitle);
					ImageView feedImage = (ImageView) convertView.findViewById(R.id.feedImage);
					TextView feedItemTitle = (TextView) convertView.findViewById(R.id.feedItemTitle);
					TextView feedSponsored = (TextView) convertView.findViewById(R.id.feedItemSponsoredAd);
					MediaView nativeAdMedia = (MediaView) convertView.findViewById(R.id.native_ad_media);
					
					Button nativeAdCallToAction = (Button) convertView.findViewById(R.id.btnView);
					
					((MainActivity)context).applyFont(feedTitle);
					((MainActivity)context).applyFont(feedItemTitle);
					((MainActivity)context).applyFont(feedSponsored);
					((MainActivity)context).applyFont(nativeAdCallToAction);
					
					ImageLoaderHelper.display(feedImage, item.getImageSmall(), null);
					
					nativeAdMedia.setNativeAd(ad);
					
					feedTitle.setText(item.getTitle());
					feedItemTitle.setText(item.getDescription());
					nativeAdCallToAction.setText(item.getActionLabel());

					feedSponsored.setText(item.getCategory());	
					
					nativeAdCallToAction.setFocusable(false);

			        // Drops the ad's registration with views from an earlier bind before this
			        // row's views are registered below.
			        ad.unregisterView();
			        
			        // Add adChoices icon
			        adChoicesView = new AdChoicesView(context, ad, true);
					// Index 0 puts the AdChoices icon ahead of any other children in its
					// container.
					adChoicesLayout.addView(adChoicesView, 0);
			        
			        // Only these five views are passed as the ad's clickable views. The sponsored
			        // label is left out.
			        List<View> clickableViews = new ArrayList<>();
			        
			        clickableViews.add(feedItemTitle);
			        clickableViews.add(nativeAdCallToAction);
			        clickableViews.add(feedTitle);
			        clickableViews.add(feedImage);
			        clickableViews.add(nativeAdMedia);
			        
			        ad.registerViewForInteraction(
			                adFrame, clickableViews);				
				}
				else {
					convertView = inflater.inflate(R.layout.list_item, parent, false);
					
					TextView feedItemTitle = (TextView) convertView.findViewById(R.id.feedItemTitle);
					TextView feedItemStats = (TextView) convertView.findViewById(R.id.feedItemStats);

					TextView feedItemPlay = (TextView) convertView.findViewById(R.id.feedItemPlay);
					TextView feedItemFav = (TextView) convertView.findViewById(R.id.feedItemFav);
					TextView feedItemLater = (TextView) convertView.findViewById(R.id.feedItemLater);
					TextView feedItemRemove = (TextView) convertView.findViewById(R.id.feedItemRemove);
					
					if (!fontName.equals(AppConstants.DEFAULT_FONT)) {
						Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
						feedItemStats.setTypeface(tf);
						feedItemTitle.setTypeface(tf);
					}
					
					
					ImageView imageOption = (ImageView) convertView.findViewById(R.id.feedItemOptions);					
					// The menu listener gets the whole item list so it can pass it on to the
					// detail screen.
					imageOption.setOnClickListener(new FeedItemMenuListener(this, context, items, item));
					// The play label opens the item's large image URL in SourceLinkListener's
					// image dialog.
					feedItemPlay.setOnClickListener(new SourceLinkListener(this, item.getImageLarge(), context));				
					
					
					if (feedItemFav != null)
						feedItemFav.setOnClickListener(new FeedItemActionListener(this, context, item, "favourite"));
					if (feedItemLater != null)
						feedItemLater.setOnClickListener(new FeedItemActionListener(this, context, item, "watch_later"));
					if (feedItemRemove != null) 
						feedItemRemove.setOnClickListener(new RemoveItemListener(this, context, this, convertView, item));
					
					// A non-empty saved type marks a saved item, which shows only Remove. Unsaved items
					// show Favourite and Watch later. list_item must contain all three views,
					// since this branch uses them without null checks.
					if (!item.getSavedType().equals("")) {
						feedItemFav.setVisibility(View.INVISIBLE);
						feedItemLater.setVisibility(View.INVISIBLE);
					} else 
						feedItemRemove.setVisibility(View.INVISIBLE);
					
					// With no small image the play label is hidden, though its click handler is
					// still set.
					if (item.getImageSmall().equals("")) {
						feedItemPlay.setVisibility(View.INVISIBLE);
					}
						
					feedItemTitle.setText(item.getTitle());
					String pubDate = item.getPubDate();
					// Empty content shows the date alone. Content "X" gives the date followed by "
					// ▪ shared by X".
					feedItemStats.setText(item.getContent().equals("") ? pubDate : pubDate + " \u25aa shared by " + item.getContent());
	
					bindItemText(convertView, item);
					bindItemImage(convertView, item, false);
				}
		}
		
	    return convertView;
	    
	}
}
