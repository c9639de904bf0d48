package settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings helper. Creating one keeps the "recordingWidget" preferences of its context,
 * which the static calls then read and write.
 */
public final class PreferenceStore {
    public static SharedPreferences preferences;
    public final Context context;

    public PreferenceStore(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("recordingWidget", Context.MODE_PRIVATE);
    }

    public final SharedPreferences preferences() {
        return preferences;
    }

    public static SharedPreferences getPreferences() {
        return preferences;
    }

    /** Stores the animation switch. */
    public static void setAnimation(boolean animation) {
        preferences.edit().putBoolean("animation", animation).apply();
    }

    /** Stores the given language as "defaultLanguage" when none is stored yet. */
    public static void setDefaultLanguage(String language) {
        if (!preferences.contains("defaultLanguage")) {
            preferences.edit().putString("defaultLanguage", language).apply();
        }
    }
}
