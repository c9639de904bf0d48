package tint;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.view.ViewCompat;

/** AndroidX's ViewCompat.setBackgroundTintList under the name the code calls. */
public final class TintHelper {
    private TintHelper() {
    }

    public static void setBackgroundTint(View view, ColorStateList tint) {
        ViewCompat.setBackgroundTintList(view, tint);
    }
}
