package com.c.a.b.c;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/** Stand-in for the image loader's one-number displayer; hands on to Universal Image Loader. */
public class c extends FadeInBitmapDisplayer
{
    public c(int durationMillis)
    {
        super(durationMillis);
    }
}
