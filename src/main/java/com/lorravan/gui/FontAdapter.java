/*
 * Base for the list adapters. getView reuses or inflates a row of the given layout and hands it to
 * the subclass's bind, whose texts go through setText so they take the font.
 */
package com.lorravan.gui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorravan.lib.FeedCategories;

import java.util.ArrayList;

/**
 * Rows of one layout whose texts show in the given font.
 */
abstract class FontAdapter<T> extends ArrayAdapter<T> {
	
	private int layoutId;
	/**
	 * A file name under assets/fonts/, or DEFAULT_FONT to keep the system typeface.
	 */
	private String fontName;
	
	FontAdapter(Context context, int layoutId, ArrayList items, String fontName) {
		super(context, layoutId, items);
		this.layoutId = layoutId;
		this.fontName = fontName;
	}
	
	abstract void bind(View row, T item, int position);
	
	final void setText(View row, int id, String text) {
		TextView view = (TextView) row.findViewById(id);
		view.setText(text);
		// The typeface is loaded from the assets on each call, once per text of every bound row.
		if (!fontName.equals(FeedCategories.DEFAULT_FONT)) {
			view.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName));
		}
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
		}
		// Reused rows keep their old contents, so bind must set every view each time.
		bind(convertView, getItem(position), position);
		return convertView;
	}
}
