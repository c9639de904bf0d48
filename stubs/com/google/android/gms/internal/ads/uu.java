package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

/** Stand-in for the ads SDK's internal type uu, written from its callers (o00): the executor its futures' callbacks run on. */
public final class uu {
    public static final Executor a = MoreExecutors.directExecutor();
}
