/*
 * Callback that receives the Feed chosen from the channel list.
 */
package com.lorravan.gui;

import com.lorravan.lib.Feed;

public interface ItemSelectionListener {
	public void onItemSelected(Feed result);
}
