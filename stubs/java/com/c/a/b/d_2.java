package com.c.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/** Stand-in for the image loader's display options; holds Universal Image Loader's. */
public final class d_2
{
    final DisplayImageOptions options;

    d_2(DisplayImageOptions options)
    {
        this.options = options;
    }
}
