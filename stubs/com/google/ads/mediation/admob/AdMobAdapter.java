package com.google.ads.mediation.admob;

/** Stand-in for the ad SDK's mediation adapter, named in ad requests. */
public class AdMobAdapter {
}
