/*
 * Answers every load at once with no fill, whereas the real interstitial fetches an ad
 * asynchronously.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ad SDK's interstitial: it never has an ad, so every load fails with no fill. */
public class InterstitialAd {
    public static final int ERROR_CODE_NO_FILL = 3;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    /**
     * The unit id is ignored here.
     */
    public void setAdUnitId(String adUnitId) {
    }

    /** Sets the listener that the next load answers. */
    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad: there is none, so the listener hears a failed load. */
    public void loadAd(AdRequest request) {
        if (listener != null) {
            listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
        }
    }

    /** Whether an ad is loaded: never. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows the loaded ad: there is none. */
    public void show() {
    }
}
