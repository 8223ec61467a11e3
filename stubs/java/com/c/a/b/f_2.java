package com.c.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/** Stand-in for the image loader; hands on to Universal Image Loader, set up on first use. */
public final class f_2
{
    private static final f_2 instance = new f_2();

    public static f_2 a()
    {
        return instance;
    }

    /** Sets up the shared loader with its defaults unless that was done already. */
    public static ImageLoader loader(Context context)
    {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        return loader;
    }

    public static DisplayImageOptions options(d_2 options)
    {
        return options == null ? null : options.options;
    }

    public void a(String uri, com.c.a.b.e.b view, d_2 options, com.c.a.b.f.a_2 listener, android.support.v4.app.f progress)
    {
        loader(view.getWrappedView().getContext()).displayImage(uri, view, options(options), listener, progress);
    }

    public void b()
    {
        ImageLoader.getInstance().clearMemoryCache();
    }
}
