package com.facebook.ads;

import android.view.View;

import java.util.List;

/**
 * Stand-in for the ad SDK's native ad, no ad service: holds the title, body, call-to-action label
 * and image URLs it is built with; clicks report nowhere.
 */
public class NativeAd
{
    /** An ad's image: its URL. */
    public static class Image
    {
        private final String url;

        public Image(String url)
        {
            this.url = url;
        }

        public String getUrl()
        {
            return url;
        }
    }

    private final String title;
    private final String body;
    private final String callToAction;
    private final Image cover;
    private final Image icon;

    public NativeAd(String title, String body, String callToAction, String coverUrl, String iconUrl)
    {
        this.title = title;
        this.body = body;
        this.callToAction = callToAction;
        this.cover = new Image(coverUrl);
        this.icon = new Image(iconUrl);
    }

    public Image getAdCoverImage()
    {
        return cover;
    }

    public Image getAdIcon()
    {
        return icon;
    }

    public String getAdTitle()
    {
        return title;
    }

    public String getAdBody()
    {
        return body;
    }

    public String getAdCallToAction()
    {
        return callToAction;
    }

    /** Lets go of the views registered before. */
    public void unregisterView()
    {
    }

    public void registerViewForInteraction(View container, List<View> clickableViews)
    {
    }
}
