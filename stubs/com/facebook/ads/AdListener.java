package com.facebook.ads;

/** Stand-in for the second ad network's ad listener; onError is the failed load. */
public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
