package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for the ads SDK's internal type a31 (its copy of Guava's FluentFuture), written from its callers (o00). */
public final class a31 {
    public static FluentFuture r(ListenableFuture future) {
        return FluentFuture.from(future);
    }
}
