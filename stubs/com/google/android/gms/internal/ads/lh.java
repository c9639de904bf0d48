package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's internal type lh, written from its callers (o00): one config flag,
 * holding its value (the default it was made with until something sets another).
 */
public final class lh {
    public volatile Object value;

    public lh(Object defaultValue) {
        this.value = defaultValue;
    }
}
