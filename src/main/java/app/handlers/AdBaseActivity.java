/*
 * Abstract activity base that holds the ad identifiers as public final string fields for its
 * subclasses to read. It adds no lifecycle behaviour of its own.
 */
package app.handlers;

import android.os.Bundle;

public abstract class AdBaseActivity extends app.screens.AdBaseActivity {
    public final String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
    public final String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID" ;
    public final String admobAppId = "YOUR_ADMOB_APP_ID";
    public final String splashAdUnitId = "YOUR_SPLASH_AD_UNIT_ID";

    public final String exitAdUnitId = "YOUR_EXIT_AD_UNIT_ID";

    public final String facebookAppId = "YOUR_FACEBOOK_APP_ID";
    public final String facebookBannerPlacementId = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
    public final String facebookInterstitialPlacementId = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";

    public final String secondaryAppId = "YOUR_SECONDARY_APP_ID";

    /**
     * Only forwards the saved state to the parent onCreate; this class adds no setup step.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }
}
