/*
 * Copies the outcome of a banner ad load into the screen's bannerShown flag, and on failure also
 * passes the error text to the screen's logResponse.
 */
package app.screens;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/** Facebook banner listener: bannerShown follows the last load's outcome. */
public final class BannerListener implements AdListener {
    public final AdBaseActivity activity;

    public BannerListener(AdBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        activity.bannerShown = true;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.bannerShown = false;
        // String.valueOf turns a null message into the text "null".
        activity.logResponse(String.valueOf(adError.getErrorMessage()));
    }
}
