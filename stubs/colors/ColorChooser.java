package colors;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Stand-in for the third-party colour chooser dialog (not on Maven Central): a plain dialog showing
 * the colours it is handed, {@code columns} a row, drawn round when {@code circular}. Tapping one
 * reports its position and colour to {@code listener} and closes the dialog.
 */
public final class ColorChooser {
    /** Told which colour was chosen. */
    public interface OnChooseColorListener {
        void onChooseColor(int position, int color);
    }

    public final WeakReference<Activity> activityRef;
    public ArrayList<String> colors = new ArrayList<>();
    public int columns = 5;
    public boolean circular;
    public OnChooseColorListener listener;

    public ColorChooser(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public void show() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        GridLayout grid = new GridLayout(activity);
        grid.setColumnCount(columns);
        // Each swatch with its margins takes an equal share of the dialog's width (the screen less
        // the dialog's insets), at most 56dp.
        float density = activity.getResources().getDisplayMetrics().density;
        int cell = Math.min((int) (56 * density),
                (activity.getResources().getDisplayMetrics().widthPixels - (int) (64 * density)) / columns);
        int margin = cell / 7;
        int size = cell - 2 * margin;
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(grid)
                .setNegativeButton(android.R.string.cancel, null).create();
        for (int i = 0; i < colors.size(); i++) {
            final int position = i;
            final int color = Color.parseColor(colors.get(i));
            GradientDrawable swatch = new GradientDrawable();
            swatch.setShape(circular ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
            swatch.setColor(color);
            View view = new View(activity);
            view.setBackground(swatch);
            view.setTag(colors.get(i));
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(margin, margin, margin, margin);
            grid.addView(view, params);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onChooseColor(position, color);
                }
                dialog.dismiss();
            });
        }
        dialog.show();
    }
}
