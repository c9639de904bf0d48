package com.facebook.ads;

/** Stand-in for Facebook Audience Network (not rebuilt): the load outcome of an ad. */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);
}
