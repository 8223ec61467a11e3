/*
 * Opens a popup menu from a row's options icon and acts on the choice through MainActivity. It can
 * open the item link in a web view, share the link with "via " plus the app name, or open the
 * detail screen with the full item list. Each tap builds a new popup and registers this object as
 * its item handler.
 */
package com.lorravan.gui;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.lorravan.MainActivity;
import com.lorravan.R;
import com.lorravan.lib.FeedItem;

import java.util.ArrayList;

final class FeedItemMenuListener implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
	private FeedItem item;
	private ArrayList items;
	private Context context;
	
	public FeedItemMenuListener(FeedItemAdapter itemAdapter, Context context, ArrayList items, FeedItem item) {
		this.item = item;
		this.items = items;
		this.context = context;
	}
	
	@Override
	public final void onClick(View v) {
		PopupMenu popup = new PopupMenu(context, v);
	    popup.setOnMenuItemClickListener(this);
	    popup.getMenuInflater().inflate(R.menu.activity_itemlist, popup.getMenu());
	    popup.show();
	}
	
	@Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_webview:
                ((MainActivity)context).openWebView(this.item.getLink());
                return true;
            case R.id.menu_share:
                ((MainActivity)context).share(this.item.getLink(), "via " + context.getResources().getString(R.string.app_name));
                return true;
            case R.id.menu_detail:
            	((MainActivity)context).openDetail(this.item, items);
            	return true;
            default:
                // Any other id returns false, so the menu does not count it as handled.
                return false;
        }
    }
}
