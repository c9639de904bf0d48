/*
 * Animation listener shared by two screens, with kind choosing the behaviour. For kind 0 the end
 * of the splash animation calls BeforeSplashScreen.openHome, and for any other kind the end of the
 * main screen's overlay animation hides the ivStop image. Start and repeat events only pass the
 * animation to Checks.checkParameter.
 */
package app.handlers;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import shaker.kecrekan.instrument.BeforeSplashScreen;
import shaker.kecrekan.instrument.MainActivity;

import bindings.MainBinding;

import util.Checks;

public final class SplashAnimationListener implements Animation.AnimationListener {
    // 0: the splash screen's animation, otherwise the overlay animation of the main screen
    public final int kind;
    /**
     * Typed as AdBaseActivity but cast per kind in onAnimationEnd, so kind 0 needs a
     * BeforeSplashScreen and other kinds a MainActivity, or the cast throws ClassCastException.
     */
    public final AdBaseActivity activity;

    public SplashAnimationListener(AdBaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                Checks.checkParameter(animation, "animation");
                return;
            default:
                Checks.checkParameter(animation, "animation");
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        int kind = this.kind;
        AdBaseActivity activity = this.activity;
        switch (kind) {
            // Navigation waits until the splash animation has finished and then goes through
            // BeforeSplashScreen.openHome.
            case 0:
                Checks.checkParameter(animation, "animation");
                ((BeforeSplashScreen) activity).openHome();
                return;
            default:
                Checks.checkParameter(animation, "animation");
                // The binding is read when the animation ends, not when the listener is built, so
                // it only has to be set by then.
                MainBinding mainBinding = ((MainActivity) activity).binding;
                if (mainBinding != null) {
                    ((ImageView) mainBinding.ivStop).setVisibility(View.GONE);
                    return;
                } else {
                    // A missing binding is not caught here, so the exception leaves the animation
                    // callback.
                    Checks.throwUninitialized("binding");
                    throw null;
                }
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                Checks.checkParameter(animation, "animation");
                return;
            default:
                Checks.checkParameter(animation, "animation");
                return;
        }
    }
}
