package com.google.android.gms.internal.ads;

import com.google.common.base.CharMatcher;
import com.google.common.base.Splitter;

import java.util.List;

/** Stand-in for the ads SDK's internal type dr0 (its copy of Guava's Splitter), written from its callers (o00). */
public final class dr0 {
    public final Splitter splitter;

    private dr0(Splitter splitter) {
        this.splitter = splitter;
    }

    public static dr0 t(CharMatcher separator) {
        return new dr0(Splitter.on(separator));
    }

    public List v(CharSequence text) {
        return splitter.splitToList(text);
    }
}
