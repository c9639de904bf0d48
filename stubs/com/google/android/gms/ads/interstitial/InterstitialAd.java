package com.google.android.gms.ads.interstitial;

import android.app.Activity;

/** Stand-in for AdMob's InterstitialAd (not rebuilt): show() displays nothing. */
public abstract class InterstitialAd {
    public void show(Activity activity) {
    }
}
