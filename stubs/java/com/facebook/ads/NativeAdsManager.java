package com.facebook.ads;

import java.util.ArrayList;

/**
 * Stand-in for the ad SDK's request for native ads, no ad service: like a network with nothing to
 * fill, it answers every request with no ads.
 */
public class NativeAdsManager
{
    public interface Listener
    {
        void onAdsLoaded(ArrayList<NativeAd> ads);
    }

    public void loadAds(Listener listener)
    {
        listener.onAdsLoaded(new ArrayList<NativeAd>());
    }
}
