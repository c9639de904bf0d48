package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.ads.mediation.BannerAdListener;

/**
 * Stand-in for AdMob's base ad view (not rebuilt): an empty view. Nothing is fetched: a load with
 * an ad unit id and a valid size reports loaded to the listener, else failed, on the main thread
 * afterwards, as the SDK's would. The lifecycle forwards do nothing.
 */
public class BaseAdView extends FrameLayout {
    public String adUnitId;
    public AdSize adSize;
    public BannerAdListener adListener;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(BannerAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        BannerAdListener listener = adListener;
        String error = adUnitId == null || adUnitId.isEmpty() ? "Ad unit ID not set"
                : adSize == null || adSize.width <= 0 || adSize.height <= 0 ? "Invalid ad size" : null;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (error == null) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(error);
                }
            });
        }
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
