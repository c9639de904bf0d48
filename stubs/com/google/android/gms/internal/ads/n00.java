package com.google.android.gms.internal.ads;

import android.util.Log;

import com.google.common.base.Function;

/**
 * Stand-in for the ads SDK's internal type n00, written from its callers (o00 kind 0): the
 * fallback of a future. Kind 0 logs the failure and gives null in place of a result.
 */
public final class n00 implements Function {
    public n00(int kind) {
    }

    @Override
    public Object apply(Object input) {
        // Only kind 0 is made (by o00).
        Log.w("Ads", "Ad future failed", (Throwable) input);
        return null;
    }
}
