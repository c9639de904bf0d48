package com.google.android.gms.internal.ads;

import com.google.common.base.CharMatcher;

/** Stand-in for the ads SDK's internal type wx0 (its copy of Guava's CharMatcher.is), written from its callers (o00). */
public final class wx0 extends CharMatcher {
    public final char c;

    public wx0(char c) {
        this.c = c;
    }

    @Override
    public boolean matches(char ch) {
        return ch == c;
    }
}
