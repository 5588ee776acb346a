/*
 * Stand-in for the ad service, which is not rebuilt: it loads and shows no ads. It only accepts
 * the app's ad code, so that AppController starts as it would with the real service.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
