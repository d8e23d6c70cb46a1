/*
 * Only logs, whereas the real banner requests an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/** Stand-in for the ad SDK's banner view: it never has an ad and says so in the Android log. */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads an ad. */
    public void loadAd(AdRequest request) {
        Log.i("Ads", "No ad to show");
    }
}
