package android.support.v4.app;

import android.content.Context;
import android.graphics.Bitmap;

import com.c.a.b.d_2;
import com.c.a.b.f_2;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;

/** Stand-in for the image loader's loading calls; hands on to Universal Image Loader. */
public final class q
{
    private final ImageLoader loader;

    private q(ImageLoader loader)
    {
        this.loader = loader;
    }

    public static q b(Context context)
    {
        return new q(f_2.loader(context));
    }

    /** Loads synchronously; call off the UI thread. */
    public Bitmap a(String url)
    {
        return loader.loadImageSync(url);
    }

    public void a(String url, com.c.a.b.a.f size, d_2 options, com.c.a.b.f.a_2 listener, f progress)
    {
        // A target of its own for each call: the loader's own one for a url would let loads of
        // that url for several rows cancel each other.
        NonViewAware target = new NonViewAware(url, size != null ? size : new ImageSize(0, 0), ViewScaleType.CROP) {
            @Override
            public int getId()
            {
                return System.identityHashCode(this);
            }
        };
        loader.displayImage(url, target, f_2.options(options), listener, progress);
    }
}
