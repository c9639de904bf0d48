package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AdMob's MobileAds.initialize (not rebuilt): nothing is set up; the listener given
 * is kept in callback and told on the main thread afterwards that initialisation is complete.
 */
public final class AdsInitializer {
    public static OnInitializationCompleteListener callback;

    private AdsInitializer() {
    }

    public interface OnInitializationCompleteListener {
        void onInitializationComplete();
    }

    public static void initialize(Context context) {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        callback = listener;
        new Handler(Looper.getMainLooper()).post(listener::onInitializationComplete);
    }
}
