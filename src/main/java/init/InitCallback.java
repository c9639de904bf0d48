package init;

import android.view.animation.Animation;

import ads.AdsInitializer;

import shaker.kecrekan.instrument.MainActivity;

/**
 * Callbacks the instrument screen hands to the ads SDK. Kind 8 is the SDK's init-complete
 * callback: from then on the screen's ads are enabled.
 */
public final class InitCallback implements AdsInitializer.OnInitializationCompleteListener {
    // 8: ads SDK initialised
    public final int kind;
    public final MainActivity activity;

    public InitCallback(MainActivity activity, int kind, Animation animation) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onInitializationComplete() {
        // Kind 8 is the only kind created.
        activity.adsEnabled = true;
    }
}
