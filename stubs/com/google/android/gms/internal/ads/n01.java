package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's internal type n01: CompatKeyDispatcher only names it in signatures. */
public class n01 {
}
