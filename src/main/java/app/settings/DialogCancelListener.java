/*
 * Dialog button handler whose stored action code decides whether a press cancels the dialog; the
 * index of the pressed button is ignored.
 */
package app.settings;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final int action;

    public DialogCancelListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only actions other than 0 cancel the dialog
        if (this.action != 0) {
            dialogInterface.cancel();
        }
    }
}
