/*
 * Callback that receives a chosen item together with the list it came from.
 */
package com.lorravan.gui;

import com.lorravan.lib.FeedItem;

import java.util.ArrayList;

public interface ItemDetailListener {
	public void onItemDetail(FeedItem result, ArrayList items);
}
