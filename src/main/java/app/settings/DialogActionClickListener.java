/*
 * Routes a click on the notes sheet by the action code it was built with, and holds the sheet so
 * it can call back into it.
 */
package app.settings;

import android.view.View;
import android.widget.Toast;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int action;
    public final NotesBottomSheet fragment;

    @Override
    public final void onClick(View view) {
        NotesBottomSheet sheet;
        // Action 0 opens an empty note editor, any other action closes the sheet
        if (this.action != 0) {
            sheet = this.fragment;
            sheet.dismiss();
            return;
        }
        sheet = this.fragment;
        try {
            // The arguments false, null and -1 ask for a new note with no list position. Any
            // exception is shown as a short toast, and a null message shows as "null".
            sheet.showNoteDialog(false, null, -1);
        } catch (Exception e) {
            Toast.makeText(sheet.hostActivity, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
        }
    }

    public DialogActionClickListener(NotesBottomSheet notesBottomSheet, int action) {
        this.action = action;
        this.fragment = notesBottomSheet;
    }
}
