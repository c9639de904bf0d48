package f4;

import android.app.Activity;

/** Stand-in for AdMob's InterstitialAd (not rebuilt): show() displays nothing. */
public abstract class AdmobInterstitial {
    public void show(Activity activity) {
    }
}
