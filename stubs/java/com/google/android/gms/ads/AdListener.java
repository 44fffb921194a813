package com.google.android.gms.ads;

/**
 * Stand-in for the ad service (not rebuilt here): no request is ever filled, so onAdLoaded is
 * never called.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }
}
