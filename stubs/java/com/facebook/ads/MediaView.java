package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the ad SDK's media view: an empty view that layouts can inflate. */
public class MediaView extends View
{
    public MediaView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd ad)
    {
    }
}
