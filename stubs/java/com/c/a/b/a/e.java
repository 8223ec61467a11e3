package com.c.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/** Stand-in for the image loader's scale types; hands on to Universal Image Loader. */
public final class e
{
    public static final ImageScaleType c = ImageScaleType.IN_SAMPLE_POWER_OF_2;
}
