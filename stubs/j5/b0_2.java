package j5;

import android.view.Window;

import androidx.core.view.WindowCompat;

/** WindowCompat under the name the code calls. */
public final class b0_2 {
    private b0_2() {
    }

    /** WindowCompat.setDecorFitsSystemWindows */
    public static void r(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
