/*
 * Acts on a choice from a note's options dialog against the sheet's shared notes list. position is
 * both the list index and the adapter row. Editing goes back to the sheet's note dialog in edit
 * mode.
 */
package app.settings;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import notes.NotesAdapter;

import notes.Note;

/**
 * Item options dialog. which 0 reads the note and calls dismiss(), 1 opens it for editing, 2 deletes it,
 * and other values do nothing.
 */
public final class NoteItemDialogListener implements DialogInterface.OnClickListener {
    public final NotesBottomSheet fragment;
    public final int position;

    public NoteItemDialogListener(NotesBottomSheet notesBottomSheet, int position) {
        this.fragment = notesBottomSheet;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        NotesBottomSheet sheet = this.fragment;
        ArrayList notes = sheet.notes;
        int position = this.position;
        if (i == 0) {
            Object item = notes.get(position);
            Note note = (Note) item;
            sheet.dismiss();
            return;
        }
        if (i != 1) {
            if (i != 2) {
                return;
            }
            try {
                // With no database helper the row stays in the table, yet the entry still leaves
                // the list and the adapter.
                SQLiteOpenHelper dbHelper = sheet.dbHelper;
                if (dbHelper != null) {
                    Object item = notes.get(position);
                    SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                    String[] whereArgs = new String[1];
                    whereArgs[0] = String.valueOf(((Note) item).id);
                    // The id is bound to the "id = ?" placeholder instead of being written into
                    // the SQL text.
                    writableDatabase.delete("notes", "id = ?", whereArgs);
                    writableDatabase.close();
                }
                // The list entry is removed before notifyItemRemoved, so the adapter's item count
                // already matches the change it is told about.
                notes.remove(position);
                NotesAdapter adapter = sheet.adapter;
                if (adapter != null) {
                    adapter.notifyItemRemoved(position);
                }
                sheet.updateEmptyView();
                return;
            } catch (Exception e) {
                sheet.showToast(String.valueOf(e.getMessage()));
                return;
            }
        }
        Object item = notes.get(position);
        Note note2 = (Note) item;
        sheet.showNoteDialog(true, note2, position);
    }
}
