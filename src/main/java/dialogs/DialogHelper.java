package dialogs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import holder.ActivityHolder;

import shaker.kecrekan.instrument.R;

/** Shows the recorder widget's full-size sheets (song sheet, recordings list). */
public final class DialogHelper {
    private DialogHelper() {
    }

    /**
     * Puts the sheet in the open instrument screen's fragmentFileViewer, in place of the one shown
     * there; MainActivity's back press removes it. Without an open instrument screen nothing shows.
     */
    public static void show(Fragment sheet) {
        FragmentActivity activity = (FragmentActivity) ActivityHolder.activity;
        if (activity != null) {
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragmentFileViewer, sheet).commit();
        }
    }
}
