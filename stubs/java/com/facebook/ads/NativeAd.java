package com.facebook.ads;

import android.view.View;

import java.util.List;

/** Stand-in for the ad SDK's native ad under its full name; no ad service, clicks report nowhere. */
public class NativeAd extends r
{
    public NativeAd(String title, String body, String callToAction, String coverUrl, String iconUrl)
    {
        super(title, body, callToAction, coverUrl, iconUrl);
    }

    /** Lets go of the views registered before. */
    public void k()
    {
    }

    public void registerViewForInteraction(View container, List<View> clickableViews)
    {
    }
}
