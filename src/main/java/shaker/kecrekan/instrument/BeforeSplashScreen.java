/*
 * Splash screen that builds its layout by hand and styles the status bar. On each start it writes
 * the ad network ids and fixed app settings into the "recordingWidget" preferences, then shows the
 * title and schedules a fade. onCreate must finish before onStart, since onStart reads binding and
 * throws if it is unset. The fade task is posted on handler 2000 ms after start, and onStop
 * removes anything still queued, so leaving early cancels it. openHome moves on to HomeActivity
 * without a transition animation.
 */
package shaker.kecrekan.instrument;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import tasks.DelayedTask;

import androidx.viewbinding.ViewBindings;

import partners.AdmobSettings;
import partners.AudienceNetworkSettings;
import partners.StarAppSettings;

import bindings.SplashBinding;

import settings.AppSettings;

import util.Checks;

import app.handlers.AdBaseActivity;
import app.handlers.SplashAnimationListener;

public final class BeforeSplashScreen extends AdBaseActivity {

    public static final int defaultMode = 0;
    /**
     * Holds the same literal that openHome compares against, so that check passes and HomeActivity
     * is started.
     */
    public final String expectedPackage = "shaker.kecrekan.instrument";
    /**
     * Bound to the main looper, so the posted fade task runs on the UI thread where the views can
     * be touched.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final DelayedTask pendingTask = new DelayedTask(19, this);
    public SplashBinding binding;

    public final void openHome() {
        if (Checks.areEqual("shaker.kecrekan.instrument", this.expectedPackage)) {
            Intent intent = new Intent(this, HomeActivity.class);
            // The switch to HomeActivity shows no window transition.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent because it becomes the content view later through
        // setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_splash_sdk, null, false);
        // viewId always names the view being looked up, so the exception below names whichever one
        // is missing. For example, if the Lottie view exists but tvTitle does not, the message
        // names tvTitle.
        int viewId = R.id.animation_view1;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.animation_view1);
        if (lottieAnimationView != null) {
            viewId = R.id.tvTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
            if (textView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                // The root layout is passed twice, as root and as container, so container in
                // onStart refers to the same ConstraintLayout.
                this.binding = new SplashBinding(constraintLayout, lottieAnimationView, constraintLayout, textView);
                // Only on API 26 exactly is the screen locked to landscape. Every other level
                // keeps the default orientation.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                Window window = getWindow();
                // setStatusBarColor takes effect only when the window draws the system bar
                // backgrounds and the status bar is not translucent, so both flags are set first.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
                SplashBinding binding2 = this.binding;
                if (binding2 != null) {
                    setContentView(binding2.root);
                    return;
                } else {
                    // binding was assigned just above, so this branch only guards against a null
                    // that cannot occur here.
                    Checks.throwUninitialized("binding");
                    throw null;
                }
            } else {
                viewId = R.id.tvTitle;
            }
        }
        // Reached only when one of the two required views is missing.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The ad ids come from fields inherited from AdBaseActivity. exitAdUnitId is stored as
        // rewardId and splashAdUnitId as rewardInterstitialId.
        AdmobSettings admobConfig = new AdmobSettings();
        admobConfig.activity = this;
        String admobId = this.admobAppId;
        admobConfig.appId = admobId;
        String bannerId = this.bannerAdUnitId;
        admobConfig.bannerId = bannerId;
        String interstitialId = this.interstitialAdUnitId;
        admobConfig.interstitialId = interstitialId;
        String rewardId = this.exitAdUnitId;
        admobConfig.rewardId = rewardId;
        String rewardInterstitialId = this.splashAdUnitId;
        admobConfig.rewardInterstitialId = rewardInterstitialId;
        admobConfig.nativeId = "";
        // appOpenId and orientation are read from the freshly created object, not from this activity's fields.
        String appOpenId = (String) admobConfig.appOpenId;
        Integer orientation = (Integer) admobConfig.orientation;
        // All four settings blocks write to the same "recordingWidget" file. Every start
        // overwrites these keys, and apply saves them in the background without waiting.
        SharedPreferences sharedPreferences = getSharedPreferences("recordingWidget", Context.MODE_PRIVATE);
        Checks.checkNotNullValue(sharedPreferences, "getSharedPreferences(...)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("admobId", admobId);
        editor.putString("bannerId", bannerId);
        editor.putString("interstitialIdName", interstitialId);
        editor.putString("rewardId", rewardId);
        editor.putString("rewardInterstitialId", rewardInterstitialId);
        editor.putString("nativeId", "");
        editor.putString("appOpenId", appOpenId);
        // The orientationAds key is written only when the config has an orientation. Otherwise any
        // earlier value stays in place.
        if (orientation != null) {
            editor.putInt("orientationAds", orientation.intValue());
        }
        editor.apply();
        AudienceNetworkSettings fanConfig = new AudienceNetworkSettings(this);
        String fanId = this.facebookAppId;
        fanConfig.appId = fanId;
        String fanBannerId = this.facebookBannerPlacementId;
        fanConfig.bannerId = fanBannerId;
        String fanInterstitialId = this.facebookInterstitialPlacementId;
        fanConfig.interstitialId = fanInterstitialId;
        // Facebook Audience Network is stored as enabled, while the StarApp block below stores
        // every one of its flags as false.
        fanConfig.enabled = true;
        Context context = (Context) fanConfig.context;
        // These preferences are opened through the config object's context rather than this
        // activity directly.
        SharedPreferences fanPreferences = context.getSharedPreferences("recordingWidget", Context.MODE_PRIVATE);
        Checks.checkNotNullValue(fanPreferences, "getSharedPreferences(...)");
        SharedPreferences.Editor fanEditor = fanPreferences.edit();
        fanEditor.putString("fanId", fanId);
        fanEditor.putString("fanBannerId", fanBannerId);
        fanEditor.putString("fanInterstitialId", fanInterstitialId);
        fanEditor.putBoolean("fanEnable", true);
        fanEditor.apply();
        StarAppSettings starAppConfig = new StarAppSettings(this);
        String starAppId = this.secondaryAppId;
        starAppConfig.appId = starAppId;
        starAppConfig.showBanner = false;
        starAppConfig.showInterstitial = false;
        starAppConfig.enabled = false;
        SharedPreferences starAppPreferences = ((Context) starAppConfig.context).getSharedPreferences("recordingWidget", Context.MODE_PRIVATE);
        Checks.checkNotNullValue(starAppPreferences, "getSharedPreferences(...)");
        SharedPreferences.Editor starAppEditor = starAppPreferences.edit();
        starAppEditor.putString("starAppId", starAppId);
        starAppEditor.putBoolean("starAppShowBanner", false);
        starAppEditor.putBoolean("starAppShowInterstitial", false);
        starAppEditor.putBoolean("starAppEnable", false);
        starAppEditor.apply();
        AppSettings appSettings = new AppSettings(this);
        getString(R.string.app_name);
        SharedPreferences appPreferences = appSettings.context.getSharedPreferences("recordingWidget", Context.MODE_PRIVATE);
        Checks.checkNotNullValue(appPreferences, "getSharedPreferences(...)");
        SharedPreferences.Editor appEditor = appPreferences.edit();
        // The appName key holds the package name, not the app_name string resource.
        appEditor.putString("appName", "shaker.kecrekan.instrument");
        appEditor.putString("versionCode", "1.12");
        appEditor.putString("versionName", "1.12");
        appEditor.putString("applicationId", "shaker.kecrekan.instrument");
        // Passing null to putString removes the developerName key.
        appEditor.putString("developerName", null);
        appEditor.putBoolean("showNote", false);
        appEditor.putBoolean("showSetting", true);
        appEditor.putString("llRecordBackground", "#2596be");
        appEditor.putBoolean("showListSong", false);
        appEditor.apply();
        SplashBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        // binding is set in onCreate, so this null check only throws if onStart runs without a
        // completed onCreate.
        currentBinding.container.setBackgroundResource(R.drawable.gradient_sdk);
        SplashBinding currentBinding2 = this.binding;
        if (currentBinding2 == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        // Shows the app name, then a new line with "v 1.12".
        currentBinding2.title.setText(getString(R.string.app_name) + "\nv 1.12");
        // The animation goes from fully opaque to fully transparent over 2000 ms. fillAfter keeps
        // the end state, so the view stays invisible afterwards.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(2000);
        alphaAnimation.setFillAfter(true);
        // The task receives the animation and is queued to run 2000 ms from now. onStop clears the
        // queue, so it runs only if the screen is still started by then.
        this.handler.postDelayed(new DelayedTask(this, 17, alphaAnimation), 2000);
        // Although set after posting, the listener is in place before the task can run, because
        // onStart and the posted task both run on the main thread.
        alphaAnimation.setAnimationListener(new SplashAnimationListener(this, 0));
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Drops what is still queued on handler (the fade), so it cannot run after the screen
        // stops; the next onStart posts it again.
        this.handler.removeCallbacksAndMessages(null);
    }
}
