/*
 * Home menu screen. It binds the banner frame, two mode buttons and a title, loads a banner ad and
 * starts its startup work. It asks for notification permission on Android 13 and newer and wires
 * each button to a HomeClickListener. The startup work runs on the main dispatcher, both as a
 * HomeStartupTask coroutine and through the inherited ensureLifecycleScope and launchOnMain calls.
 * Most steps are wrapped so that a failure is only logged and the remaining steps still run.
 */
package shaker.kecrekan.instrument;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBindings;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;

import util.Checks;

import app.handlers.AdBaseActivity;
import app.handlers.HomeClickListener;

import app.screens.HomeStartupTask;

import wa.SongSheetBinding;

public final class HomeActivity extends AdBaseActivity {

    public static final int defaultMode = 0;
    public SongSheetBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_menu, null, false);
        // viewId always names the view being checked, so the exception at the end names the first
        // missing one. For example, if the banner and arcade button exist but btn_mania does not,
        // the message names btn_mania.
        int viewId = R.id.bannerID;
        FrameLayout bannerLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.bannerID);
        if (bannerLayout != null) {
            viewId = R.id.btn_arcade;
            Button arcadeButton = (Button) ViewBindings.findChildViewById(view, R.id.btn_arcade);
            if (arcadeButton != null) {
                viewId = R.id.btn_mania;
                Button maniaButton = (Button) ViewBindings.findChildViewById(view, R.id.btn_mania);
                if (maniaButton != null) {
                    viewId = R.id.textView2;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.textView2);
                    if (titleView != null) {
                        RelativeLayout root = (RelativeLayout) view;
                        this.binding = new SongSheetBinding(root, bannerLayout, arcadeButton, maniaButton, titleView, 10, 0);
                        setContentView(root);
                        SongSheetBinding songSheetBinding = this.binding;
                        if (songSheetBinding == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        FrameLayout frameLayout = (FrameLayout) songSheetBinding.banner;
                        Checks.checkNotNullValue(frameLayout, "bannerID");
                        // Runs after setContentView, so the banner frame is already in the
                        // window's view tree when the ad is loaded into it.
                        loadBannerAd(frameLayout);
                        try {
                            // A new scope on the main dispatcher is created here and never
                            // cancelled in this class, so the HomeStartupTask coroutine is not
                            // tied to the activity's lifecycle. The catch covers only failures in
                            // launching it, not errors thrown inside the coroutine.
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeStartupTask(this, null));
                        } catch (Exception e) {
                            Log.d("error", "error");
                        }
                        try {
                            ensureLifecycleScope();
                        } catch (Exception e) {
                            Log.d("error", "error");
                        }
                        // Unlike the calls around it, this is not wrapped, so an exception here
                        // ends onCreate before the permission request and the button wiring.
                        launchOnMain();
                        try {
                            // POST_NOTIFICATIONS is a runtime permission only from API 33
                            // (TIRAMISU). The request is made only when it is not yet granted.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                                permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                            }
                        } catch (Exception e) {
                            // String.valueOf turns a missing message into the text "null" instead
                            // of passing null on.
                            logResponse(String.valueOf(e.getMessage()));
                        }
                        SongSheetBinding currentBinding = this.binding;
                        if (currentBinding == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        ((Button) currentBinding.arcadeButton).setOnClickListener(new HomeClickListener(this, 0));
                        SongSheetBinding currentBinding2 = this.binding;
                        if (currentBinding2 == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        ((Button) currentBinding2.maniaButton).setOnClickListener(new HomeClickListener(this, 1));
                        return;
                    }
                }
            }
        }
        // Reached only when one of the four required views is missing.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            Checks.throwUninitialized("appUpdateManager");
            throw null;
        } catch (Exception e) {
            Log.d("not", "support");
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
