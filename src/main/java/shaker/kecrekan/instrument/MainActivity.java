/*
 * Runs the percussion screen. onCreate inflates the layout, checks that each required view exists
 * and wraps them in a MainBinding, then sets up the banner ad, the rotate animation, the saved
 * background color, a SoundPool holding one tambourine sample, and a touch listener on each
 * instrument image. The binding field is filled only in onCreate; setInstrumentHint and
 * onSharedPreferenceChanged throw if they run before it is set. Background color changes reach
 * onSharedPreferenceChanged while the listener is registered, and onPause and onResume switch that
 * registration off and on. A back press first closes an open recorder or song-sheet fragment; with
 * neither open, it clears the static activity holders, releases the sound pool and finishes with
 * RESULT_OK.
 */
package shaker.kecrekan.instrument;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import settings.PreferenceStore;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;

import ads.AdsInitializer;

import appcontext.AppContextHolder;

import bindings.MainBinding;

import callbacks.ActivityCallback;
import callbacks.PlaybackCallback;
import callbacks.SettingsCallback;

import com.google.ads.mediation.BannerAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import db.RecorderFragment;
import db.SongSheetFragment;

import app.handlers.AdBaseActivity;
import app.handlers.InstrumentTouchListener;
import app.handlers.SplashAnimationListener;

import holder.ActivityHolder;

import init.InitCallback;

import registry.ActivityRegistry;

import tasks.DelayedTask;

import touch.TamborinTouchListener;

import util.Checks;

/**
 * The activity passes itself as context or callback to the touch listeners, the delayed task, the
 * animation listener and the ad initializer built in onCreate. It also stores itself in three
 * static holders, which onBackPressed clears again before finishing.
 */
public final class MainActivity extends AdBaseActivity implements SharedPreferences.OnSharedPreferenceChangeListener, ActivityCallback, SettingsCallback, PlaybackCallback {
    public static final int initialState;
    /**
     * Sample handle returned by soundPool.load for the tambourine sound. A sample ID is only
     * meaningful for the pool that loaded it, so it no longer refers to anything once that pool is
     * released.
     */
    public int soundId;
    /**
     * Created in onCreate with room for 5 streams. Both onBackPressed and onDestroy release it and
     * set it to null, so any later reader must allow for null.
     */
    public SoundPool soundPool;
    /**
     * Loaded from R.anim.rotate in onCreate. It stays null if loading throws, which is why each
     * use in onCreate checks it first.
     */
    public Animation rotateAnimation;
    /**
     * Built once in onCreate, and only after every required view lookup succeeded. Until then it
     * is null, and each guarded read below throws.
     */
    public MainBinding binding;

    static {
        initialState = 0;
    }

    /**
     * Passing true gives the view the twilight gradient. Passing false hands null to
     * setBackground, which removes the background entirely rather than restoring an earlier one.
     * onCreate calls this with true on the tambourine, the instrument shown at start.
     */
    public final void setBackgroundGradient(boolean highlighted, ImageView imageView) {
        Drawable drawable;
        if (highlighted) {
            drawable = ContextCompat.getDrawable(this, R.drawable.button_gradient_twilight);
        } else {
            drawable = null;
        }
        imageView.setBackground(drawable);
    }

    /**
     * Prefixes the name with a fixed prompt and adds nothing after it. For example,
     * setInstrumentHint("Tamborin") shows "Tap or Shake the Tamborin".
     */
    public final void setInstrumentHint(String instrumentName) {
        MainBinding mainBinding = this.binding;
        if (mainBinding == null) {
            // If throwUninitialized returns, the throw null that follows raises a
            // NullPointerException, so control never passes here with a null binding. The same
            // pair guards each binding read in this class.
            Checks.throwUninitialized("binding");
            throw null;
        }
        mainBinding.appTitle.setText("Tap or Shake the ".concat(instrumentName));
    }

    /**
     * Ends the spin on the stop icon and hides it with GONE, so it also gives up its space in the
     * layout. Exceptions raised here go to logResponse instead of reaching the caller.
     */
    public final void stopRotation() {
        try {
            MainBinding mainBinding = this.binding;
            if (mainBinding == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            mainBinding.ivStop.clearAnimation();
            MainBinding mainBinding2 = this.binding;
            if (mainBinding2 == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            mainBinding2.ivStop.setVisibility(View.GONE);
        } catch (Exception e2) {
            logResponse(String.valueOf(e2.getMessage()));
        }
    }

    /**
     * super.onBackPressed is not called. Leaving the screen happens through finish below, and a
     * press that closes a fragment keeps the activity open.
     */
    @Override
    public final void onBackPressed() {
        try {
            // An open viewer fragment is closed first; otherwise the screen is left
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // Only the fragment in the fragmentFileViewer container is checked. A fragment shown
            // in recordView does not stop the activity from finishing.
            Fragment findFragmentById = supportFragmentManager.findFragmentById(R.id.fragmentFileViewer);
            if (findFragmentById instanceof RecorderFragment) {
                RecorderFragment recorderFragment = (RecorderFragment) findFragmentById;
                FragmentActivity activity = recorderFragment.getActivity();
                // The fragment is removed through its own activity's manager. If it is detached,
                // getActivity is null: the press is consumed, nothing is removed and the activity
                // stays open.
                if (activity != null) {
                    FragmentManager supportFragmentManager2 = activity.getSupportFragmentManager();
                    if (supportFragmentManager2 != null) {
                        // commit is asynchronous, so the fragment is only gone once the
                        // transaction has run on the main thread.
                        supportFragmentManager2.beginTransaction().remove(recorderFragment).commit();
                    }
                    return;
                }
                return;
            }
            if (findFragmentById instanceof SongSheetFragment) {
                SongSheetFragment songSheetFragment = (SongSheetFragment) findFragmentById;
                FragmentActivity activity2 = songSheetFragment.getActivity();
                if (activity2 != null) {
                    FragmentManager supportFragmentManager3 = activity2.getSupportFragmentManager();
                    if (supportFragmentManager3 != null) {
                        supportFragmentManager3.beginTransaction().remove(songSheetFragment).commit();
                    }
                    return;
                }
                return;
            }
            // Drops the static references to this activity before it finishes. Of these five
            // fields, onCreate sets only the three holders for the activity itself.
            ActivityHolder.activity = null;
            Checks.instance = null;
            AppContextHolder.activity = null;
            ActivityRegistry.currentActivity = null;
            AdsInitializer.callback = null;
            // The interstitial is requested while the activity is still running, before the result
            // is set and finish is called.
            showInterstitialAd();
            Intent intent = new Intent();
            // Releasing and then nulling the pool here makes the null check in onDestroy skip a
            // second release of the same pool.
            SoundPool soundPool = this.soundPool;
            if (soundPool != null) {
                soundPool.release();
            }
            this.soundPool = null;
            // The caller receives RESULT_OK with an empty Intent that carries no extras.
            setResult(Activity.RESULT_OK, intent);
            finish();
        } catch (Exception e2) {
            // Any exception on this path is shown in a dialog. If it happens before finish is
            // reached, the activity stays open.
            showMessageDialog(String.valueOf(e2.getMessage()));
        }
    }

    /**
     * The steps run in a fixed order. The binding is assigned before any guarded read, the content
     * view is set before ads and listeners attach, and the ad SDK is initialized last.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        AdView adView;
        super.onCreate(bundle);
        // The layout is inflated with no parent, so its root view becomes the content view itself.
        View inflate = getLayoutInflater().inflate(R.layout.activity_game, null, false);

        // When a lookup returns null, control falls out of the nesting with i holding that view's
        // ID. The exception at the end then names it; for example, a layout without ivStop
        // produces a message ending in the resource name of R.id.ivStop.
        int i = R.id.app_title;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.app_title);
        if (textView != null) {
            i = R.id.bannerID;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.bannerID);
            if (frameLayout != null) {
                i = R.id.bells;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.bells);
                if (imageView != null) {
                    i = R.id.cabasa;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.cabasa);
                    if (imageView2 != null) {
                        i = R.id.fragmentFileViewer;
                        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(inflate, R.id.fragmentFileViewer);
                        if (fragmentContainerView != null) {
                            i = R.id.iv_image;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_image);
                            if (imageView3 != null) {
                                i = R.id.ivStop;
                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivStop);
                                if (imageView4 != null) {
                                    i = R.id.kastanyet;
                                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.kastanyet);
                                    if (imageView5 != null) {
                                        // The root is cast to RelativeLayout and passed twice to
                                        // MainBinding: once as the binding root and once as
                                        // rootLayout. A color set on rootLayout therefore covers
                                        // the whole screen.
                                        RelativeLayout relativeLayout = (RelativeLayout) inflate;
                                        ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.maracas);
                                        if (imageView6 != null) {
                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.progressCustom);
                                            if (linearLayout != null) {
                                                FragmentContainerView fragmentContainerView2 = (FragmentContainerView) ViewBindings.findChildViewById(inflate, R.id.recordView);
                                                if (fragmentContainerView2 != null) {
                                                    ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.tamborin);
                                                    if (imageView7 != null) {
                                                        MainBinding mainBinding = new MainBinding(relativeLayout, textView, frameLayout, imageView, imageView2, fragmentContainerView, imageView3, imageView4, imageView5, relativeLayout, imageView6, linearLayout, fragmentContainerView2, imageView7);
                                                        this.binding = mainBinding;
                                                        setContentView(relativeLayout);
                                                        // prefs is a field declared outside this class. The
                                                        // listener is registered on this store, so its
                                                        // changes are delivered to
                                                        // onSharedPreferenceChanged.
                                                        SharedPreferences preferences = new PreferenceStore(this).preferences();
                                                        this.prefs = preferences;
                                                        preferences.registerOnSharedPreferenceChangeListener(this);
                                                        // Posts DelayedTask, built with the argument 20 and
                                                        // this activity, to a Handler on the current thread.
                                                        // It runs 4000 ms (4 seconds) later.
                                                        new Handler().postDelayed(new DelayedTask(20, this), 4000L);
                                                        MainBinding mainBinding2 = this.binding;
                                                        if (mainBinding2 == null) {
                                                            Checks.throwUninitialized("binding");
                                                            throw null;
                                                        }
                                                        FrameLayout frameLayout2 = mainBinding2.bannerContainer;
                                                        Checks.checkNotNullExpressionValue(frameLayout2, "bannerID");
                                                        // Android 8.0 and 8.1 load the banner through the base class instead of an inline AdView
                                                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                                                            loadBannerAd(frameLayout2);
                                                        } else {
                                                            try {
                                                                // On every version except 8.0 and 8.1, the AdView is
                                                                // built inline. Its unit ID is read from the
                                                                // bannerId preference, and it is kept in
                                                                // adLifecycleHandler, a field declared outside this
                                                                // class.
                                                                adView = new AdView(this);
                                                                new PreferenceStore(this);
                                                                adView.setAdUnitId(String.valueOf(PreferenceStore.getPreferences().getString("bannerId", "")));
                                                                adView.setAdSize(getAdSize());
                                                                this.adLifecycleHandler = adView;
                                                                AdRequest adRequest = new AdRequest.Builder().build();
                                                                // The listener is attached before loadAd, so
                                                                // callbacks from this load are not missed. The view
                                                                // joins the container after the request is sent.
                                                                adView.setAdListener(new BannerAdListener(this, frameLayout2));
                                                                adView.loadAd(adRequest);
                                                                frameLayout2.addView(adView);
                                                            } catch (Exception e2) {
                                                                logResponse(String.valueOf(e2.getMessage()));
                                                            }
                                                        }
                                                        launchOnMain();
                                                        // Publishes this activity in three static holders,
                                                        // which onBackPressed clears.
                                                        AppContextHolder.activity = this;
                                                        ActivityHolder.activity = this;
                                                        ActivityRegistry.currentActivity = this;
                                                        try {
                                                            // The try block means a bad animation resource
                                                            // leaves rotateAnimation null without stopping
                                                            // onCreate.
                                                            this.rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
                                                            LinearInterpolator linearInterpolator = new LinearInterpolator();
                                                            Animation animation = this.rotateAnimation;
                                                            if (animation != null) {
                                                                animation.setInterpolator(linearInterpolator);
                                                            }
                                                            Animation animation2 = this.rotateAnimation;
                                                            if (animation2 != null) {
                                                                animation2.setStartTime(0);
                                                            }
                                                            Animation animation3 = this.rotateAnimation;
                                                            if (animation3 != null) {
                                                                animation3.setInterpolator(linearInterpolator);
                                                                // SplashAnimationListener receives this activity and
                                                                // the argument 1. The interpolator is set a second
                                                                // time on the same instance, which changes nothing.
                                                                animation3.setAnimationListener(new SplashAnimationListener(this, 1));
                                                            }
                                                            // Only a null rotateAnimation reaches this print. It
                                                            // goes to standard output rather than to
                                                            // logResponse.
                                                            if (animation3 == null) {
                                                                System.out.println("Error: mPanAnim is null");
                                                            }
                                                        } catch (Exception e3) {
                                                            logResponse(String.valueOf(e3.getMessage()));
                                                        }
                                                        new PreferenceStore(this);
                                                        // The color is applied only when this store holds a
                                                        // backgroundColor other than -1. The value is then
                                                        // read from the "recordingWidget" preferences file,
                                                        // where a missing key gives -1, which as an ARGB int
                                                        // is opaque white.
                                                        if (PreferenceStore.getPreferences().getInt("backgroundColor", -1) != -1) {
                                                            MainBinding mainBinding3 = this.binding;
                                                            if (mainBinding3 == null) {
                                                                Checks.throwUninitialized("binding");
                                                                throw null;
                                                            }
                                                            View rootLayout = mainBinding3.rootLayout;
                                                            SharedPreferences recordingWidgetPreferences = new PreferenceStore(this).context.getSharedPreferences("recordingWidget", Context.MODE_PRIVATE);
                                                            Checks.checkNotNullExpressionValue(recordingWidgetPreferences, "getSharedPreferences(...)");
                                                            rootLayout.setBackgroundColor(recordingWidgetPreferences.getInt("backgroundColor", -1));
                                                        }
                                                        // 5 is the most streams playing at once; 0 is the
                                                        // quality value.
                                                        // Taps past 5 overlapping sounds take a stream from
                                                        // one already playing.
                                                        this.soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
                                                        // Loads the sample at priority 1. load is
                                                        // asynchronous, so soundId is assigned right away
                                                        // but the sample may not be ready to play yet.
                                                        this.soundId = this.soundPool.load(this, R.raw.tambourine1, 1);
                                                        MainBinding mainBinding4 = this.binding;
                                                        if (mainBinding4 == null) {
                                                            Checks.throwUninitialized("binding");
                                                            throw null;
                                                        }
                                                        ImageView imageView8 = mainBinding4.tamborin;
                                                        Checks.checkNotNullExpressionValue(imageView8, "tamborin");
                                                        // The tambourine starts highlighted, matching the
                                                        // large image and the hint set on the next lines.
                                                        setBackgroundGradient(true, imageView8);
                                                        MainBinding mainBinding5 = this.binding;
                                                        if (mainBinding5 == null) {
                                                            Checks.throwUninitialized("binding");
                                                            throw null;
                                                        }
                                                        mainBinding5.ivImage.setImageResource(R.drawable.tamborin);
                                                        setInstrumentHint("Tamborin");
                                                        // This one button animation instance is shared by
                                                        // all five InstrumentTouchListener objects below.
                                                        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.button);
                                                        // Each listener is attached in its own try block. A
                                                        // failure on one view is logged, and the remaining
                                                        // views still get their listeners.
                                                        try {
                                                            MainBinding mainBinding6 = this.binding;
                                                            if (mainBinding6 == null) {
                                                                Checks.throwUninitialized("binding");
                                                                throw null;
                                                            }
                                                            // The tambourine has its own listener type, built
                                                            // with the argument 1 and this activity.
                                                            mainBinding6.tamborin.setOnTouchListener(new TamborinTouchListener(1, this));
                                                        } catch (Exception e4) {
                                                            logResponse(String.valueOf(e4.getMessage()));
                                                        }
                                                        try {
                                                            MainBinding mainBinding7 = this.binding;
                                                            if (mainBinding7 == null) {
                                                                Checks.throwUninitialized("binding");
                                                                throw null;
                                                            }
                                                            // The third argument differs for each view: 0 here,
                                                            // then 1 for cabasa, 2 for bells, 3 for maracas and
                                                            // 4 for ivImage.
                                                            mainBinding7.kastanyet.setOnTouchListener(new InstrumentTouchListener(this, loadAnimation, 0));
                                                        } catch (Exception e5) {
                                                            logResponse(String.valueOf(e5.getMessage()));
                                                        }
                                                        try {
                                                            MainBinding mainBinding8 = this.binding;
                                                            if (mainBinding8 == null) {
                                                                Checks.throwUninitialized("binding");
                                                                throw null;
                                                            }
                                                            mainBinding8.cabasa.setOnTouchListener(new InstrumentTouchListener(this, loadAnimation, 1));
                                                        } catch (Exception e6) {
                                                            logResponse(String.valueOf(e6.getMessage()));
                                                        }
                                                        try {
                                                            MainBinding mainBinding9 = this.binding;
                                                            if (mainBinding9 == null) {
                                                                Checks.throwUninitialized("binding");
                                                                throw null;
                                                            }
                                                            mainBinding9.bells.setOnTouchListener(new InstrumentTouchListener(this, loadAnimation, 2));
                                                        } catch (Exception e7) {
                                                            logResponse(String.valueOf(e7.getMessage()));
                                                        }
                                                        try {
                                                            MainBinding mainBinding10 = this.binding;
                                                            if (mainBinding10 == null) {
                                                                Checks.throwUninitialized("binding");
                                                                throw null;
                                                            }
                                                            mainBinding10.maracas.setOnTouchListener(new InstrumentTouchListener(this, loadAnimation, 3));
                                                        } catch (Exception e8) {
                                                            logResponse(String.valueOf(e8.getMessage()));
                                                        }
                                                        try {
                                                            MainBinding mainBinding11 = this.binding;
                                                            if (mainBinding11 == null) {
                                                                Checks.throwUninitialized("binding");
                                                                throw null;
                                                            }
                                                            // ivImage, the large image set to the tambourine
                                                            // drawable above, also receives a listener, with the
                                                            // value 4.
                                                            mainBinding11.ivImage.setOnTouchListener(new InstrumentTouchListener(this, loadAnimation, 4));
                                                        } catch (Exception e9) {
                                                            logResponse(String.valueOf(e9.getMessage()));
                                                        }
                                                        try {
                                                            // The ad SDK starts after all views and listeners
                                                            // are in place. InitCallback receives this activity,
                                                            // the argument 8 and the shared button animation.
                                                            // Both paths return, so the exception after the
                                                            // nesting is reached only when a lookup failed.
                                                            AdsInitializer.initialize(this, new InitCallback(this, 8, loadAnimation));
                                                            return;
                                                        } catch (Exception e10) {
                                                            logResponse(String.valueOf(e10.getMessage()));
                                                            return;
                                                        }
                                                    }
                                                    // The lookups for maracas, progressCustom,
                                                    // recordView and tamborin do not set i beforehand,
                                                    // so these branches set it to the view that was
                                                    // missing.
                                                    i = R.id.tamborin;
                                                } else {
                                                    i = R.id.recordView;
                                                }
                                            } else {
                                                i = R.id.progressCustom;
                                            }
                                        } else {
                                            i = R.id.maracas;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for the message. The
        // NullPointerException then aborts creation before binding is set.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Stops preference callbacks while paused. prefs is checked because onCreate sets it only
     * partway through.
     */
    @Override
    public final void onPause() {
        super.onPause();
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences != null) {
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        }
    }

    /**
     * Registers the listener again when the screen resumes. onCreate has already registered it
     * once before the first onResume.
     */
    @Override
    public final void onResume() {
        super.onResume();
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences != null) {
            sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        }
    }

    /** However the screen goes away, its sound pool is released. */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Skips release when onBackPressed has already released the pool, or when onCreate failed
        // before the pool was created.
        if (this.soundPool != null) {
            this.soundPool.release();
            this.soundPool = null;
        }
    }

    /**
     * Only the backgroundColor key is handled; other keys are ignored. The color is read from the
     * "recordingWidget" file, not from the SharedPreferences passed in. Unlike onCreate there is
     * no -1 check, so a key missing from that file turns the root opaque white. Callbacks arrive
     * only while the listener is registered.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (Checks.areEqual(key, "backgroundColor")) {
            MainBinding mainBinding = this.binding;
            if (mainBinding == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            View rootLayout = mainBinding.rootLayout;
            SharedPreferences recordingWidgetPreferences = new PreferenceStore(this).context.getSharedPreferences("recordingWidget", Context.MODE_PRIVATE);
            Checks.checkNotNullExpressionValue(recordingWidgetPreferences, "getSharedPreferences(...)");
            rootLayout.setBackgroundColor(recordingWidgetPreferences.getInt("backgroundColor", -1));
        }
    }
}
