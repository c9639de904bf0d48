package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's internal type i01: a wrapper made over an n01. */
public class i01 {
    public i01(n01 wrapped) {
    }
}
