package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ad SDK's interstitial: it never has an ad, so every load fails with no fill. */
public class g {
    public static final int ERROR_CODE_NO_FILL = 3;
    private a_2 listener;

    public g(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Sets the listener that the next load answers. */
    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad: there is none, so the listener hears a failed load. */
    public void a(c_2 request) {
        if (listener != null) {
            listener.a(ERROR_CODE_NO_FILL);
        }
    }

    /** Whether an ad is loaded: never. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad: there is none. */
    public void b() {
    }
}
