package com.lorravan.d;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.c.a.b.a.e;
import com.c.a.b.d_2;
import com.c.a.b.e_2;
import com.c.a.b.f_2;

public final class ImageLoaderHelper
{
    /**
     * Built once and shared by every display call.
     */
    private static final e_2 displayOptions = 
    		new e_2()
            .b( e.c )
            .a( new com.c.a.b.c.b(300, true, false, false) )
            .b( true )
            .a( true )
            .a( Bitmap.Config.ARGB_8888 );
    private static final d_2 imageOptions = displayOptions.a();

    static {
    	// Runs after imageOptions has already been built from displayOptions.
    	ImageLoaderHelper.displayOptions.a( 
    			new com.c.a.b.c.c(500)
    	).a();
    }

    public static void display( ImageView view, String uri, com.c.a.b.f.a_2 mListener ) 
    {
    	final f_2 mImageLoader = f_2.a();
    	
    	// An OutOfMemoryError here is logged and b() is called instead of the error being
    	// propagated.
    	try {
	    	mImageLoader.a( uri, new com.c.a.b.e.b( view ), imageOptions, null, null);
        } catch(OutOfMemoryError e) {
        	e.printStackTrace();
        	mImageLoader.b();
		}
    }
}
