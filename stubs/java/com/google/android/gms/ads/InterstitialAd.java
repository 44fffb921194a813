package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service (not rebuilt here): it never fills a request, so its listener never
 * hears of a loaded ad and no ad ever shows.
 */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest request) {
    }

    public void show() {
    }
}
