package com.google.android.gms.ads;

/** Stand-in for AdMob's AdSize (not rebuilt): a banner size in dp; anchored marks an adaptive one. */
public final class AdSize {
    public static final AdSize INVALID = new AdSize(0, 0);

    public final int width;
    public final int height;
    public boolean anchored;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
