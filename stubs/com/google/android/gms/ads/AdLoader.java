package com.google.android.gms.ads;

/** Stand-in for AdMob's native ad loader (not rebuilt): the base class keeps a field of this type. */
public final class AdLoader {
    private AdLoader() {
    }
}
