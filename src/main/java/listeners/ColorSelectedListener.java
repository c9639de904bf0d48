package listeners;

import android.content.Context;

import androidx.emoji2.text.p_2;

import colors.ColorChooser;

/** Stores the colour chosen in the colour chooser as "backgroundColor". */
public final class ColorSelectedListener implements ColorChooser.OnChooseColorListener {
    public final Context context;

    public ColorSelectedListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onChooseColor(int position, int color) {
        new p_2(context);
        p_2.getPreferences().edit().putInt("backgroundColor", color).apply();
    }
}
