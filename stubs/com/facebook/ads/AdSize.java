/*
 * Carries no width or height, unlike the real banner size.
 */
package com.facebook.ads;

/** Stand-in for the second ad network's banner sizes; the app asks for one. */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_90 = new AdSize();
}
