/*
 * Application startup that turns on Crashlytics through Fabric, publishes itself as a static
 * instance and initializes Mobile Ads with an app code read from string resources.
 */
package com.velrivo;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.MobileAds;

import io.fabric.sdk.android.Fabric;

public class AppController extends Application {
    /**
     * Set only in onCreate, so getInstance returns null before the application has been created.
     */
    static AppController instance;

    public static AppController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        instance = this;

        // Any failure in reading the code or initializing ads is printed, and startup carries on.
        try {
            final String adsAppCode = getResources().getString(R.string.app_ads_code);
            MobileAds.initialize(getApplicationContext(), adsAppCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
