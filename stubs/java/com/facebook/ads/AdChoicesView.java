package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the ad SDK's AdChoices icon: an empty view. */
public class AdChoicesView extends View
{
    public AdChoicesView(Context context, NativeAd ad, boolean expandable)
    {
        super(context);
    }
}
