package com.facebook.ads;

/** Stand-in for the second ad network's banner sizes; d is the one the app asks for. */
public class AdSize {
    public static final AdSize d = new AdSize();
}
