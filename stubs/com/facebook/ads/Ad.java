package com.facebook.ads;

/** Stand-in for the second ad network's ad. */
public interface Ad {
}
