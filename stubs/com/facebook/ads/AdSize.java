package com.facebook.ads;

/** Stand-in for Facebook Audience Network (not rebuilt): the banner size the code names. */
public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
