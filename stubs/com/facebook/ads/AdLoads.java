package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Facebook Audience Network (not rebuilt): how the stand-in ads load. Nothing is
 * fetched; a placement id is enough, and the outcome reaches the listener on the main thread
 * afterwards, as the SDK's would.
 */
final class AdLoads {
    private AdLoads() {
    }

    /** Reports loaded for a non-empty placement id, else an error. */
    static void load(Ad ad, String placementId, AdListener listener) {
        boolean loads = placementId != null && !placementId.isEmpty();
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (loads) {
                    listener.onAdLoaded(ad);
                } else {
                    listener.onError(ad, new AdError("No placement id"));
                }
            });
        }
    }
}
