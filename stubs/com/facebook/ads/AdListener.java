package com.facebook.ads;

/** Stand-in for the second ad network's ad listener; onError is the failed load. */
public interface AdListener {

    void onError(Ad ad, AdError adError);

    void a(Ad ad);

    void b(Ad ad);

    void c(Ad ad);
}
