package bindings;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/** The views of activity_splash_sdk: the root doubles as the container that gets the gradient. */
public final class SplashBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final TextView title;

    public SplashBinding(ConstraintLayout root, LottieAnimationView animationView, ConstraintLayout container, TextView title) {
        this.root = root;
        this.container = container;
        this.title = title;
    }
}
