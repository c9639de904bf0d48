package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for the ads SDK's internal type ph, written from its callers (o00 kind 0): starts its work and hands back its future. */
public interface ph {
    ListenableFuture c(boolean z);
}
