package com.google.ads.mediation;

import android.widget.FrameLayout;

import app.screens.AdBaseActivity;

/**
 * Stand-in for the AdMob banner listener the instrument screen gives its AdView (AdMob is not
 * rebuilt): a loaded banner marks bannerShown; a failed one is logged and the container gets the
 * Facebook banner through the base class instead.
 */
public final class BannerAdListener {
    public final AdBaseActivity activity;
    public final FrameLayout container;

    public BannerAdListener(AdBaseActivity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    public void onAdLoaded() {
        activity.bannerShown = true;
    }

    public void onAdFailedToLoad(String error) {
        activity.logResponse(error);
        activity.loadBannerAd(container);
    }
}
