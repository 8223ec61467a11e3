package com.c.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

/** Stand-in for the image loader's display-options builder; hands on to Universal Image Loader. */
public final class e_2
{
    private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

    public e_2 b(ImageScaleType scaleType)
    {
        builder.imageScaleType(scaleType);
        return this;
    }

    public e_2 a(BitmapDisplayer displayer)
    {
        builder.displayer(displayer);
        return this;
    }

    /** Memory caching. */
    public e_2 b(boolean cache)
    {
        builder.cacheInMemory(cache);
        return this;
    }

    /** Disk caching. */
    public e_2 a(boolean cache)
    {
        builder.cacheOnDisk(cache);
        return this;
    }

    public e_2 a(Bitmap.Config config)
    {
        builder.bitmapConfig(config);
        return this;
    }

    public d_2 a()
    {
        return new d_2(builder.build());
    }
}
