package com.google.android.gms.internal.ads;

import java.util.Iterator;

/** Stand-in for the ads SDK's internal type fy0 (the parts of a text split by a Splitter), written from its callers (o00). */
public final class fy0 implements Iterable<String> {
    public final dr0 splitter;
    public final CharSequence text;

    public fy0(dr0 splitter, CharSequence text) {
        this.splitter = splitter;
        this.text = text;
    }

    @Override
    public Iterator<String> iterator() {
        return splitter.splitter.split(text).iterator();
    }
}
