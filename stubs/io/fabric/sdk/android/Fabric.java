/*
 * Stand-in for the Fabric crash-reporting SDK, which no registry serves: it is not rebuilt. It
 * accepts the kits that AppController starts it with, so that the app runs; nothing is reported.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static void with(Context context, Object... kits) {
    }
}
