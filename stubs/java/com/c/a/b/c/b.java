package com.c.a.b.c;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/** Stand-in for the image loader's fade-in displayer; hands on to Universal Image Loader. */
public class b extends FadeInBitmapDisplayer
{
    public b(int durationMillis, boolean fromNetwork, boolean fromDisk, boolean fromMemory)
    {
        super(durationMillis, fromNetwork, fromDisk, fromMemory);
    }
}
