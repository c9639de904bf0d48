package com.google.android.gms.internal.ads;

/**
 * The AdMob settings the splash screen fills in before storing them: x the activity, y the app
 * id, z banner, A interstitial, B reward, C reward interstitial, D native, E app open id and
 * F orientation. E and F start null.
 */
public final class rt {
    public Object x;
    public String y;
    public String z;
    public String A;
    public String B;
    public String C;
    public String D;
    public Object E;
    public Object F;
}
