package com.lorravan.c;

import android.content.Intent;

import com.lorravan.lib.FeedItem;

import java.util.ArrayList;

public final class IntentExtrasWriter 
{
    /**
     * Renumbers the non-ad items from 0 and stores them under "objs". The item whose video id matches
     * is stored under "obj" with its new position.
     */
    public static ArrayList packItems(Intent parent, FeedItem item, ArrayList items)
    {
    	//reassign positions
    	int position = 0;
    	ArrayList childArray = new ArrayList();
    	
    	for (int i = 0; i < items.size(); i++) {
    		FeedItem li = (FeedItem) items.get(i);
    		
    		//ignore ad
    		if(li.getNativeAd() != null) { continue; }
    		
       		//assign position to selected item
    		if(item.getVideoId().equals(li.getVideoId())) {
    			// Matching is by video id only. With duplicate ids, each match overwrites "obj",
    			// so the last one wins.
    			parent.putExtra("obj", item.setPosition(position));
    		}
    		
    		//store default item
    		childArray.add(position, li.setPosition(position));
    		
       		// This only counts non-ads, so positions stay dense: [post, ad, post] becomes 0, 1.
       		position++;
    	}
    	
    	parent.putExtra("objs", childArray);
    	
    	return childArray;
    }
}
