/*
 * Does nothing, unlike the real SDK start-up.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ad SDK's start-up call: there is nothing to start. */
public class MobileAds {

    public static void initialize(Context context, String appId) {
    }
}
