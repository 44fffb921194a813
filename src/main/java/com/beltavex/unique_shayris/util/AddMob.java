/*
 * Each call builds a new InterstitialAd for the app's unit id and starts a request. Nothing is
 * shown until the listener hears that the load finished, so a failed load shows nothing.
 */
package com.beltavex.unique_shayris.util;

import android.content.Context;

import com.beltavex.unique_shayris.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Requests an interstitial ad and shows it once it has loaded.
 */
public class AddMob {

    public static void loadData(Context context) {
        final InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
