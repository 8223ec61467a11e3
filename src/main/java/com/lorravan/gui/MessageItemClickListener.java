/*
 * Item click handler for the message list. It reads the tapped Article from the adapter and asks
 * the fragment's BaseActivity to open its url.
 */
package com.lorravan.gui;

import android.view.View;
import android.widget.AdapterView;

import com.lorravan.BaseActivity;
import com.lorravan.lib.Article;

/**
 * Opens the url of the tapped message.
 */
final class MessageItemClickListener implements AdapterView.OnItemClickListener {
	private MessageLoadTask owner;
	
	MessageItemClickListener(MessageLoadTask owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Article article = (Article) parent.getItemAtPosition(position);
		
		((BaseActivity) owner.fragment.getActivity()).openUrl(article.getUrl());
	}
}
