package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's internal type hr0, written from its callers (o00 kind 1): takes the render_in_browser choice as two ints. */
public interface hr0 {
    void c(int a, int b);
}
