package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's internal type qh, written from its callers (o00): the config flags
 * with plain defaults, and the reader of a flag's current value.
 */
public final class qh {
    /** Whether o00 kind 0 runs its future. */
    public static final lh w9 = new lh(Boolean.FALSE);
    /** The URL whose cookies o00 sets and clears. */
    public static final lh F0 = new lh("https://googleads.g.doubleclick.net");
    /** Appended to a cookie's name to clear it (an empty value that has already expired). */
    public static final lh r0 = new lh("=; expires=Thu, 01 Jan 1970 00:00:00 GMT");

    public Object a(lh flag) {
        return flag.value;
    }
}
