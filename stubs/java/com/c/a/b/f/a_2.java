package com.c.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/** Stand-in for the image loader's loading listener: a(Bitmap) gets the loaded image on the UI thread. */
public abstract class a_2 extends SimpleImageLoadingListener
{
    @Override
    public void onLoadingComplete(String uri, View view, Bitmap loadedImage)
    {
        a(loadedImage);
    }

    public void a(Bitmap loadedImage)
    {
    }
}
