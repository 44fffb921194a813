/*
 * Application entry point that starts the mobile ads SDK once per process. It stores the
 * application context in a static field for classes that lack their own context.
 */
package com.beltavex.unique_shayris;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;

public class MyApp extends Application {


    public static Context appContext;


    @Override
    public void onCreate() {
        super.onCreate();

        MobileAds.initialize(MyApp.this, getString(R.string.interstitial_ad_unit_id));

        MyApp.appContext = this.getApplicationContext();


    }

    private static final int CERTIFICATES = 0;

}
