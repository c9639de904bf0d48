/*
 * Saves the colour picked in ColorChooser to the preferences; the position argument is ignored.
 */
package listeners;

import android.content.Context;

import settings.PreferenceStore;

import colors.ColorChooser;

/** Stores the colour chosen in the colour chooser as "backgroundColor". */
public final class ColorSelectedListener implements ColorChooser.OnChooseColorListener {
    public final Context context;

    public ColorSelectedListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onChooseColor(int position, int color) {
        new PreferenceStore(context);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        PreferenceStore.getPreferences().edit().putInt("backgroundColor", color).apply();
    }
}
