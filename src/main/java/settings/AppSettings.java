package settings;

import android.content.Context;

/** The app settings the splash screen stores: the context whose preferences they go to. */
public final class AppSettings {
    public final Context context;

    public AppSettings(Context context) {
        this.context = context;
    }
}
