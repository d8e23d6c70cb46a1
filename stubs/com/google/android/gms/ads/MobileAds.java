package com.google.android.gms.ads;

/** Stand-in for the ad SDK's MobileAds: the same start-up call as h. */
public class MobileAds extends h {
}
