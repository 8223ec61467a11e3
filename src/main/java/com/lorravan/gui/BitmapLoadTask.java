/*
 * Loads one bitmap off the main thread with the image loader's synchronous call, then sets it on
 * an ImageView. It skips the result if the view was retagged for a different list position in the
 * meantime.
 */
package com.lorravan.gui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

final class BitmapLoadTask extends AsyncTask
{
	private int position; 
	private String url;
	private ImageView imageView;
	
	
	public BitmapLoadTask(FeedAdapter adapter, String url, ImageView imageView, int position, Context context)
	{
		this.url = url;
		this.imageView = imageView;
		this.position = position;
		
		//make sure imageview is tagged with position
		imageView.setTag(position);
		
		// Clears the previous picture so a recycled view shows nothing while this position loads.
		imageView.setImageBitmap(null);
	}
	
    private Bitmap loadBitmap() 
    {
        Bitmap bitmap = null;
        try { 
        	// Any exception gives null, which onPostExecute skips.
        	bitmap = ImageLoader.getInstance().loadImageSync(url);	
        } catch (Exception e) {
        	e.printStackTrace();
        }
        
        return bitmap;
    }
    
    @Override
    protected final Object doInBackground(Object... args) 
    {
        return this.loadBitmap();
    }
		
    @Override
    protected final void onPostExecute(Object bitmap) 
    {
        super.onPostExecute(bitmap);
        
        // The constructor tagged the view with this position. If a later task retagged it, for
        // example from 3 to 7, this result for 3 is dropped.
        if ((null != bitmap) && (position == ((Integer) imageView.getTag()).intValue())) {
        	imageView.setImageBitmap((Bitmap) bitmap);
        }
    }
}
