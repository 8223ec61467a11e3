package com.lorravan.gui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Loads one drawer image off the UI thread through the Universal Image Loader singleton. The
 * constructor runs at bind time, tags the view with the row position and clears it. onPostExecute
 * sets the bitmap only if the tag still matches, so a view rebound to another row keeps that row's
 * image.
 */
final class DrawerImageLoadTask extends AsyncTask<Void, Void, Bitmap> {
	
	private String url;
	private ImageView imageView;
	private int position;
	
	public DrawerImageLoadTask (DrawerAdapter drawerAdapter, String url, ImageView imageView, int position, Context c) {
		this.url = url;
		this.imageView = imageView;
		this.position = position;
		
		imageView.setTag(Integer.valueOf(position));
		imageView.setImageBitmap(null);
	}
	
	private Bitmap loadBitmap() {
		Bitmap bm = null;
		
		try {
			// Any loader exception is printed and becomes a null result, which onPostExecute
			// ignores.
			bm = ImageLoader.getInstance().loadImageSync(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return bm;
	}
	
	@Override
	protected final Bitmap doInBackground(Void... params) {
		return loadBitmap();
	}
	
	@Override
	protected final void onPostExecute(Bitmap result) {
		super.onPostExecute(result);

		if (result != null) {
			Integer position = (Integer) imageView.getTag();
			
			// Skip if the view was reused for another row
			if (position == this.position)
				imageView.setImageBitmap(result);
		} 
	}

}
