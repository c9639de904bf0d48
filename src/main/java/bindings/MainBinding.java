/*
 * Holds the instrument screen's views as final fields, each set once in the constructor. The
 * screen reaches its title, banner frame, image views and root layout through this one object
 * instead of looking each view up.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;

/** The views of activity_game (the instrument screen) that the code reads. */
public final class MainBinding {
    public final TextView appTitle;
    public final FrameLayout bannerContainer;
    public final ImageView bells;
    public final ImageView cabasa;
    public final ImageView ivImage;
    /** The rotating "playing" icon. */
    public final ImageView ivStop;
    public final ImageView kastanyet;
    public final RelativeLayout rootLayout;
    public final ImageView maracas;
    public final ImageView tamborin;

    /**
     * Arguments are stored by plain assignment with no null check, so a null view fails only when
     * its field is used.
     */
    public MainBinding(RelativeLayout root, TextView appTitle, FrameLayout bannerContainer, ImageView bells,
            ImageView cabasa, FragmentContainerView fragmentFileViewer, ImageView ivImage, ImageView ivStop,
            ImageView kastanyet, RelativeLayout rootLayout, ImageView maracas, LinearLayout progressCustom,
            FragmentContainerView recordView, ImageView tamborin) {
        this.appTitle = appTitle;
        this.bannerContainer = bannerContainer;
        this.bells = bells;
        this.cabasa = cabasa;
        this.ivImage = ivImage;
        this.ivStop = ivStop;
        this.kastanyet = kastanyet;
        this.rootLayout = rootLayout;
        this.maracas = maracas;
        this.tamborin = tamborin;
    }
}
