package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Facebook Audience Network's interstitial (not rebuilt): a load reports to the
 * listener given in its config (see AdLoads); show() displays nothing.
 */
public class InterstitialAd implements Ad {
    public final String placementId;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        AdLoads.load(this, placementId, config == null ? null : config.listener);
    }

    /** Shows nothing. */
    public void show() {
    }

    public static final class InterstitialAdLoadConfigBuilder {
        private AdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }

    public static final class InterstitialLoadAdConfig {
        final AdListener listener;

        InterstitialLoadAdConfig(AdListener listener) {
            this.listener = listener;
        }
    }
}
