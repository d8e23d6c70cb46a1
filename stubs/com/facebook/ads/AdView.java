/*
 * Fails every load at once, whereas the real banner fetches an ad over the network.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the second ad network's banner: it never has an ad, so every load fails. */
public class AdView extends View implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad: there is none, so the listener hears an error. */
    public void loadAd() {
        if (listener != null) {
            listener.onError(this, new AdError());
        }
    }

    /** Destroys the banner: it hears no more. */
    public void destroy() {
        listener = null;
    }
}
