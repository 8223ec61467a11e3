package com.c.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageSize;

/** Stand-in for the image loader's target size; hands on to Universal Image Loader. */
public class f extends ImageSize
{
    public f(int width, int height)
    {
        super(width, height);
    }
}
