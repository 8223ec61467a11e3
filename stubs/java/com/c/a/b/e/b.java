package com.c.a.b.e;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/** Stand-in for the image loader's view target; hands on to Universal Image Loader. */
public class b extends ImageViewAware
{
    public b(ImageView view)
    {
        super(view);
    }
}
