package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for AdMob's banner AdView (not rebuilt): see t3.BannerView. */
public final class AdView extends t3.BannerView {
    public AdView(Context context) {
        super(context);
    }
}
