package androidx.emoji2.text;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings helper. Creating one keeps the "recordingWidget" preferences of its context,
 * which the static calls then read and write.
 */
public final class p_2 {
    public static SharedPreferences preferences;
    public final Context context;

    public p_2(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("recordingWidget", 0);
    }

    public final SharedPreferences c() {
        return preferences;
    }

    public static SharedPreferences getPreferences() {
        return preferences;
    }

    /** Stores the animation switch. */
    public static void d(boolean animation) {
        preferences.edit().putBoolean("animation", animation).apply();
    }

    /** Stores the given language as "defaultLanguage" when none is stored yet. */
    public static void e(String language) {
        if (!preferences.contains("defaultLanguage")) {
            preferences.edit().putString("defaultLanguage", language).apply();
        }
    }
}
