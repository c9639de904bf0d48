/*
 * Base activity for ad-showing screens. On creation it applies a locale taken from the
 * PreferenceStore language preference. It loads Facebook Audience Network banners and
 * interstitials using IDs read from the same preferences, shows whichever interstitial is flagged
 * ready (AdMob first), sizes an anchored adaptive AdMob banner, and launches coroutines either in
 * a throwaway main-thread scope or in a lifecycle-bound one. Its pause, resume and destroy
 * callbacks are forwarded to adLifecycleHandler when that is set. The keyboard, toast and ad
 * helpers catch exceptions and log them under the "response" tag instead of passing them to
 * callers.
 */
package app.screens;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import settings.PreferenceStore;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.ScopedLifecycle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.android.HandlerDispatcher;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;

import e.CompatActivity;

import com.google.android.gms.ads.AdLoader;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

public abstract class AdBaseActivity extends CompatActivity {

    /**
     * Receives pause, resume and destroy from this activity's lifecycle callbacks; every use is
     * null-checked because this class never assigns it.
     */
    public com.google.android.gms.ads.BaseAdView adLifecycleHandler;
    public com.google.android.gms.ads.AdView admobBanner;
    public com.facebook.ads.InterstitialAd facebookInterstitial;
    public com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial;
    public AdLoader nativeAdLoader;

    public boolean adsEnabled;
    public boolean bannerShown;
    /**
     * Read by showInterstitialAd to choose a network, with AdMob winning when both are true;
     * neither flag is set in this class.
     */
    public boolean isFacebookInterstitialReady;
    public boolean isAdmobInterstitialReady;

    public SharedPreferences prefs;

    public final String logTag = "GDPR_App";


    /**
     * Registered in a field initializer so it happens during construction, before the activity is
     * STARTED, as ActivityResultRegistry requires; taking the next nextLocalRequestCode value
     * gives each registration a distinct key.
     */
    public final ActivityResultLauncher permissionLauncher = getActivityResultRegistry().register("activity_rq#" +
                    nextLocalRequestCode.getAndIncrement(), this,
            new ActivityResultContracts.RequestPermission(),
            new widgets.PermissionResultCallback(11));

    /**
     * Passes the current default locale's language to setDefaultLanguage, then reads
     * defaultLanguage back and makes it both the JVM default locale and the resources' locale, so
     * resources loaded afterwards use it. A failure while applying the locale is only logged; any
     * other failure shows a styled toast.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

                String languageCodeX=Locale.getDefault().getLanguage();
                new PreferenceStore(this);
                PreferenceStore.setDefaultLanguage(languageCodeX);

                new PreferenceStore(this);
                String language=String.valueOf(PreferenceStore.getPreferences().getString("defaultLanguage", ""));
                Locale locale = null;
                try {
                    locale = new Locale(language);
                    Locale.setDefault(locale);
                    Configuration config = new Configuration();
                    config.locale = locale;
                    getResources().updateConfiguration(config, getResources().getDisplayMetrics());
                }
                catch (Exception e)
                {
                    logResponse(String.valueOf(e.getMessage()));
                }

        } catch (Exception ex) {
            showMessageDialog(String.valueOf(ex.getMessage()));
        }
    }


    /**
     * Builds a 50dp-high Facebook banner for the fanBannerId preference, starts its load with a
     * BannerListener bound to this activity, and adds the view to adContainer at once, before the
     * ad arrives. A null container throws after the load has started and is only logged.
     */
    public final void loadBannerAd(FrameLayout adContainer) {
        try {
            new PreferenceStore(this);
            String fanBannerId = String.valueOf(PreferenceStore.getPreferences().getString("fanBannerId", ""));
            BannerListener bannerListener=new BannerListener(this);

            AdView adView =new AdView(this, fanBannerId, AdSize.BANNER_HEIGHT_50);
            // Request an ad
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(bannerListener).build());
            adContainer.addView(adView);

        } catch (Exception ex) {
            logResponse(String.valueOf(ex.getMessage()));
        }
    }


    /**
     * Helpers in this class wrap messages in String.valueOf before calling this, so a null
     * exception message arrives as the text "null" rather than failing on concat.
     */
    public final void logResponse(String message) {
        Log.d("response", message.concat(" - "));
    }


    /**
     * Appends a period and shows a StyledToast; failures to build or show it are logged rather
     * than rethrown.
     */
    public final void showMessageDialog(String message) {
        try {
            b9.StyledToast.create(this, message.concat("."), 3, Boolean.TRUE).show();
        } catch (Exception ex) {
            logResponse(String.valueOf(ex.getMessage()));
        }
    }


    /**
     * Needs the view's window token, so the view should be attached to a window; a null view
     * throws inside the try and is only logged.
     */
    public final void hideKeyboard(View view) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception ex) {
            logResponse(String.valueOf(ex.getMessage()));
        }
    }


    /**
     * toggleSoftInput flips the keyboard state, so calling this while the keyboard is already open
     * closes it instead.
     */
    public final void showKeyboard(View view) {
        try {
            if (view.requestFocus()) {
                InputMethodManager inputMethodManager = (InputMethodManager) view.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    // The keyboard is only toggled when the view actually took focus.
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
            }
        } catch (Exception ex) {
            logResponse(String.valueOf(ex.getMessage()));
        }
    }


    /**
     * Dropping the AdMob interstitial makes a later showInterstitialAd skip it even if
     * isAdmobInterstitialReady is still true.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (admobInterstitial != null) {
            admobInterstitial = null;
        }

        if (adLifecycleHandler != null) {
            adLifecycleHandler.destroy();
        }

    }

    /**
     * Keeps adLifecycleHandler in step with the activity; it is skipped while null.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (adLifecycleHandler != null) {
            adLifecycleHandler.resume();
        }

    }

    /**
     * Pauses adLifecycleHandler together with the activity, when it is set.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (adLifecycleHandler != null) {
            adLifecycleHandler.pause();
        }

    }


    public static final int DEFAULT_ZERO=0;



    /**
     * Each call creates a new Facebook interstitial for the fanInterstitialId preference,
     * replacing facebookInterstitial, and loads it with an InterstitialListener for this activity.
     * The builder chain is null-checked, and if either step returns null, loadAd receives a null
     * config. The preference read sits outside the try, so a failure there reaches the caller.
     */
    public final void loadInterstitialAd() {
        new PreferenceStore(this);
        String fanInterstitialId = String.valueOf(PreferenceStore.getPreferences().getString("fanInterstitialId", ""));

        try {

            facebookInterstitial = new com.facebook.ads.InterstitialAd(this, fanInterstitialId);
            InterstitialListener interstitialListener = new InterstitialListener(this);
            InterstitialAd.InterstitialAdLoadConfigBuilder builder = facebookInterstitial.buildLoadAdConfig();
            InterstitialAd.InterstitialAdLoadConfigBuilder listenerBuilder;
            InterstitialAd.InterstitialLoadAdConfig config;
            if (builder != null && (listenerBuilder = builder.withAdListener(interstitialListener)) != null) {
                config = listenerBuilder.build();
            } else {
                config = null;
            }
            facebookInterstitial.loadAd(config);

        } catch (Exception ex) {
            logResponse("jorvik fb :"+ex.getMessage());
        }
    }


    /**
     * The AdMob flag is checked first: when it is true, the Facebook ad is not considered even if
     * admobInterstitial is null. With neither flag set, nothing is shown.
     */
    public final void showInterstitialAd() {

        try {
            Log.d("showInters", "execute");
            if (isAdmobInterstitialReady) {
                Log.d("showIntersAdmob", "true");
                if (admobInterstitial != null) {
                    admobInterstitial.show(AdBaseActivity.this);
                }
            } else if (isFacebookInterstitialReady) {
                Log.d("showIntersFA", "true");
                if (facebookInterstitial != null) {
                    facebookInterstitial.show();
                }
            }
        } catch (Exception err) {
            Log.d("showInters", "false");
            logResponse(String.valueOf(err.getMessage()));
        }
    }


    /**
     * Starts MainLaunchTask on the main dispatcher in a new scope that is not stored, so nothing
     * in this class cancels it; ensureLifecycleScope is the lifecycle-bound counterpart.
     */
    public final void launchOnMain() {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new MainLaunchTask(this, null));
    }


    public final void ensureLifecycleScope(){
        ScopedLifecycle lifecycle = scopedLifecycle;
        LifecycleCoroutineScopeImpl scope;
        // Reuse the scope cached on the lifecycle, or atomically install a new one bound to the main dispatcher.
        outer:
        while (true) {
            AtomicReference scopeRef = lifecycle.internalScopeRef;
            scope = (LifecycleCoroutineScopeImpl) scopeRef.get();
            if (scope != null) {
                break;
            }
            // With a SupervisorJob, a failing child does not cancel its siblings, and the
            // immediate main dispatcher runs work without re-posting when already on the main
            // thread.
            CompletableJob job = SupervisorKt.SupervisorJob(null);
            CoroutineContext context = job.plus(((HandlerDispatcher) Dispatchers.getMain()).getImmediate());
            scope = new LifecycleCoroutineScopeImpl(lifecycle, context);
            do {
                // Only the thread that wins the compare-and-set registers the scope. A thread
                // that loses leaves the inner loop once the reference is non-null, then rereads
                // and reuses the winner's scope.
                if (scopeRef.compareAndSet(null, scope)) {
                    // register attaches the scope to the lifecycle, so the scope is cancelled when
                    // the lifecycle is destroyed.
                    scope.register();
                    break outer;
                }
            } while (scopeRef.get() == null);
        }
        // VolumeControlTask runs in the lifecycle-bound scope and so ends with the lifecycle,
        // unlike the task started by launchOnMain.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VolumeControlTask(this,null));
    }

    /**
     * Computes the current anchored adaptive banner ad size.
     *
     * @return An instance of AdSize
     */
    public final com.google.android.gms.ads.AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        int adWidthPixels = getResources().getDisplayMetrics().widthPixels;

        float density = getResources().getDisplayMetrics().density;
        // Converts pixels to dp by truncation; for example, 1080 px at density 2.625 gives 411.
        int adWidth = (int) (adWidthPixels / density);

        // Get an adaptive AdSize for the AdView.
        Resources resources = (getApplicationContext() != null ? getApplicationContext() : this).getResources();
        DisplayMetrics displayMetrics;
        int screenHeight;
        // Screen height in dp comes from the application context's resources when available; -1
        // marks missing metrics and leads to AdSize.INVALID.
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
            screenHeight = -1;
        }
        com.google.android.gms.ads.AdSize adSize;
        if (screenHeight == -1) {
            adSize = com.google.android.gms.ads.AdSize.INVALID;
        } else {
            // The banner may take at most 15% of the screen height and never more than 90.
            int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
            int height;
            // Width bands pick a standard banner shape: scaled 728x90, fixed 81, scaled 468x60,
            // fixed 68, or scaled 320x50. For 411 dp the last band gives round(411 / 320 * 50) =
            // 64.
            if (adWidth > 655) {
                height = Math.round(adWidth / 728.0F * 90.0F);
            } else if (adWidth > 632) {
                height = 81;
            } else if (adWidth > 526) {
                height = Math.round(adWidth / 468.0F * 60.0F);
            } else if (adWidth > 432) {
                height = 68;
            } else {
                height = Math.round(adWidth / 320.0F * 50.0F);
            }
            // The 50 floor wins even when 15% of the screen is smaller; on an 823 dp tall screen
            // the cap is min(90, 123) = 90, so 64 is kept.
            int adHeight = Math.max(Math.min(height, maxHeight), 50);
            adSize = new com.google.android.gms.ads.AdSize(adWidth, adHeight);
        }
        adSize.anchored = true;
        return adSize;
    }
}
