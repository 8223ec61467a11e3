/*
 * Builds the navigation drawer rows from a list of MenuItem2 entries. getView inflates a header
 * layout for the entry whose key is "header" and an item layout for any other entry with a title.
 * Images come from a drawable resource, or from a DrawerImageLoadTask started on each bind when
 * the summary holds a non-empty string. Fonts are applied through the hosting MainActivity, so the
 * context must be that activity.
 */
package com.lorravan.gui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorravan.MainActivity;
import com.lorravan.R;
import com.lorravan.lib.MenuItem2;

import java.util.ArrayList;

public final class DrawerAdapter extends ArrayAdapter<MenuItem2> {
	
	private Context context;
	private LayoutInflater inflater;
	private int layoutId;
	private ArrayList items;
	
	public DrawerAdapter(Context context, int layoutId, ArrayList items, String fontName) {
		super(context, R.layout.drawer_item, items);
		
		this.context = context;
		this.layoutId = R.layout.drawer_item;
		this.items = items;
		
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		MenuItem2 item;
		
		// Header and titled items replace this view with a fresh inflation below, so it is
		// returned as is only for a null item or an untitled non-header one.
		if(convertView == null) {
			LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = vi.inflate(this.layoutId, null);
        }
		item = (MenuItem2) items.get(position);
		if (item != null) {
			if (item.getKey() != null && item.getKey().equals("header")) {
				convertView = inflater.inflate(R.layout.drawer_header, parent, false);
				
				ImageView headerImage = (ImageView) convertView.findViewById(R.id.header_img);
				
				if (headerImage != null) {
					
					// The summary doubles as the image URL, and an empty one starts no load.
					if (item.getSummary().length() != 0)
						new DrawerImageLoadTask(this, item.getSummary(), headerImage, position, context).execute();
					TextView titleView = (TextView) convertView.findViewById(R.id.header_title);
					titleView.setText(item.getTitle());
					
					// A header with an empty title keeps its space, since INVISIBLE is used rather
					// than GONE.
					if (item.getTitle().equals(""))
						titleView.setVisibility(View.INVISIBLE);
					
					((MainActivity)context).applyFont(titleView);
				}
				
			} else if (item.getTitle() != null) { 
				convertView = inflater.inflate(R.layout.drawer_item, parent, false);
				
				ImageView iconView = (ImageView) convertView.findViewById(R.id.menuIcon);
				if (iconView != null) {
					
					// Without a summary URL, the icon is decoded synchronously from getIconRes on
					// the UI thread.
					if (item.getSummary().length() == 0) {
						Resources res = context.getResources();
						Bitmap bitmap = BitmapFactory.decodeResource(res, item.getIconRes());
						iconView.setImageBitmap(bitmap);
					} else 
						new DrawerImageLoadTask(this, item.getSummary(), iconView, position, context).execute();
				}
					
				TextView nameView = (TextView) convertView.findViewById(R.id.menuName);
				if (nameView != null) {
					String title = item.getTitle();	
					
					nameView.setText(title);
					
					((MainActivity)context).applyFont(nameView);					
				}
			}
		}
		
	    return convertView;
	}
}
