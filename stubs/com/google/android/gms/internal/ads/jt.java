package com.google.android.gms.internal.ads;

/** Stand-in for AdMob's banner (not rebuilt): the base class keeps a field of this type. */
public final class jt {
    private jt() {
    }
}
