package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's internal type i01: a wrapper holding the n01 it is built over. */
public class i01 {
    public final n01 wrapped;

    public i01(n01 wrapped) {
        this.wrapped = wrapped;
    }
}
