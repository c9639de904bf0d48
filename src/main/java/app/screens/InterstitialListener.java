/*
 * Copies the outcome of a Facebook interstitial load into the screen's isFacebookInterstitialReady
 * flag; a failed load also sends its message to logResponse, behind a fixed prefix.
 */
package app.screens;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/** Facebook interstitial listener: isFacebookInterstitialReady follows the last load's outcome. */
public final class InterstitialListener implements AdListener {
    public final AdBaseActivity activity;

    public InterstitialListener(AdBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        activity.isFacebookInterstitialReady = true;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Cleared on any error, even after an earlier successful load.
        activity.isFacebookInterstitialReady = false;
        activity.logResponse("jorvik fb :" + adError.getErrorMessage());
    }
}
