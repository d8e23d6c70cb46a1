package com.google.android.gms.ads;

/** Stand-in for the ad SDK's interstitial listener; a(int) is the failed load. */
public abstract class a_2 {

    public void a() {
    }

    public void a(int errorCode) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }
}
