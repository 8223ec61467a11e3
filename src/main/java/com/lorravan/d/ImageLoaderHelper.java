/*
 * Shows images through the Universal Image Loader singleton using one shared option set:
 * power-of-two downsampling, a fade-in, memory and disk caching, and ARGB_8888 bitmaps. An
 * OutOfMemoryError during a display call frees the memory cache.
 */
package com.lorravan.d;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public final class ImageLoaderHelper
{
    private static final DisplayImageOptions.Builder displayOptions = 
    		new DisplayImageOptions.Builder()
            .imageScaleType( ImageScaleType.IN_SAMPLE_POWER_OF_2 )
            .displayer( new FadeInBitmapDisplayer(300, true, false, false) )
            .cacheInMemory( true )
            .cacheOnDisk( true )
            .bitmapConfig( Bitmap.Config.ARGB_8888 );
    private static final DisplayImageOptions imageOptions = displayOptions.build();

    static {
    	// Static initializers run in text order, so imageOptions was already built with the 300 ms
    	// fade before this changes the builder.
    	ImageLoaderHelper.displayOptions.displayer( 
    			new FadeInBitmapDisplayer(500)
    	).build();
    }

    public static void display( ImageView view, String uri, SimpleImageLoadingListener mListener ) 
    {
    	final ImageLoader mImageLoader = ImageLoader.getInstance();
    	
    	// An OutOfMemoryError here is logged and the memory cache cleared instead of the error
    	// being propagated.
    	try {
	    	// Loading is asynchronous. The view is wrapped so the loader can size and target it.
	    	mImageLoader.displayImage( uri, new ImageViewAware( view ), imageOptions, null, null);
        } catch(OutOfMemoryError e) {
        	e.printStackTrace();
        	mImageLoader.clearMemoryCache();
		}
    }
}
