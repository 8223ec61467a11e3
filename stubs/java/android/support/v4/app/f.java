package android.support.v4.app;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

/** Stand-in for the image loader's progress listener; Universal Image Loader's type. */
public interface f extends ImageLoadingProgressListener
{
}
