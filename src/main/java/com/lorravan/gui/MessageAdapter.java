/*
 * List adapter for messages: each row shows an Article's title and body in the list's font,
 * through FontAdapter.setText.
 */
package com.lorravan.gui;

import android.content.Context;
import android.view.View;

import com.lorravan.R;
import com.lorravan.lib.Article;

import java.util.ArrayList;

/**
 * Message rows: title and body.
 */
public final class MessageAdapter extends FontAdapter<Article> {
	
	/**
	 * The row layout must hold msgTitle and msgBody TextViews.
	 */
	public MessageAdapter(Context context, int layoutId, ArrayList articles, String fontName) {
		super(context, layoutId, articles, fontName);
	}
	
	@Override
	final void bind(View row, Article article, int position) {
		setText(row, R.id.msgTitle, article.getTitle());
		setText(row, R.id.msgBody, article.getBody());
	}
}
