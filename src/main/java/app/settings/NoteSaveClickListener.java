/*
 * Saves the note editor's content when its save button is clicked. It either updates the entry at
 * position in the sheet's shared list or adds a new note. The title and text are turned into a
 * JSON string with Gson, and that string is stored in the notes table. For a new note the row is
 * then read back, so the in-memory entry carries the id and timestamp held by the database. After
 * either path the adapter is refreshed and the sheet's empty view updated.
 */
package app.settings;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;

import com.google.gson.Gson;

import com.google.gson.JsonIOException;

import com.google.gson.stream.JsonWriter;

import notes.NotesAdapter;

import notes.Note;

import shaker.kecrekan.instrument.R;

import b9.StyledToast;

public final class NoteSaveClickListener implements View.OnClickListener {
    public final EditText noteInput;
    public final NotesBottomSheet fragment;
    public final AlertDialog dialog;
    public final EditText titleInput;
    /**
     * Edit mode needs both isEdit and a non-null note; otherwise the click inserts a new row.
     */
    public final boolean isEdit;
    public final Note note;
    /**
     * Index of the edited entry in the sheet's notes list, read only on the edit path.
     */
    public final int position;

    @Override
    public final void onClick(View v) {
        NotesBottomSheet sheet = this.fragment;
        EditText noteInput = this.noteInput;
        // A blank note stops the save with a styled toast, and the dialog stays open.
        if (TextUtils.isEmpty(noteInput.getText().toString())) {
            Context context = sheet.hostActivity;
            String message = String.valueOf(context != null ? context.getString(R.string.enter_note) : null);
            if (context != null) {
                StyledToast.create(context, message, 2, Boolean.TRUE).show();
                return;
            }
            return;
        }
        if (!TextUtils.isEmpty(noteInput.getText().toString())) {
            // The dialog closes before any database work, so an exception thrown later leaves no
            // editor open.
            this.dialog.dismiss();
            // This temporary Note only feeds the serializer with the typed title and text; it is
            // never added to the list.
            Note note = new Note();
            EditText titleInput = this.titleInput;
            note.title = titleInput.getText().toString();
            note.note = noteInput.getText().toString();
            // The note, with its title, is turned into JSON. serializeNulls false leaves null
            // fields out.
            Gson mapper = new Gson();
            StringWriter jsonBuffer = new StringWriter();
            try {
                if (false) {
                    throw (IOException) null;
                }
                // The writer copies the Gson instance's HTML escaping and is lenient, and toJson
                // writes straight into jsonBuffer.
                JsonWriter writer = mapper.newJsonWriter(jsonBuffer);
                writer.setHtmlSafe(mapper.htmlSafe());
                writer.setLenient(true);
                writer.setSerializeNulls(false);
                mapper.toJson(note, Note.class, writer);
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            // This JSON, not the plain note text, is what goes into the "note" column on both the
            // edit and insert paths.
            String json = jsonBuffer.toString();
            ArrayList notes = sheet.notes;
            Note note2 = null;
            if (this.isEdit && this.note != null) {
                String title = titleInput.getText().toString();
                // The existing list entry is changed in place, so it keeps its id and timestamp
                // and only its text and title change.
                Object item = notes.get(this.position);
                Note note3 = (Note) item;
                note3.note = json;
                note3.title = title;
                SQLiteOpenHelper dbHelper = sheet.dbHelper;
                SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                // Only the "note" column is written. The title field lives in memory only.
                contentValues.put("note", note3.note);
                String[] whereArgs = new String[1];
                whereArgs[0] = String.valueOf(note3.id);
                writableDatabase.update("notes", contentValues, "id = ?", whereArgs);
                notes.set(this.position, note3);
                NotesAdapter adapter = sheet.adapter;
                // refreshItem redraws just this row, unlike refreshAll on the insert path, because
                // no other rows move.
                adapter.refreshItem(this.position);
                sheet.updateEmptyView();
                return;
            }
            String title = titleInput.getText().toString();
            SQLiteOpenHelper dbHelper2 = sheet.dbHelper;
            Long rowId = null;
            if (dbHelper2 != null) {
                SQLiteDatabase writableDatabase2 = dbHelper2.getWritableDatabase();
                ContentValues contentValues2 = new ContentValues();
                contentValues2.put("note", json);
                // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, and
                // that value is the key for the read-back query below.
                rowId = Long.valueOf(writableDatabase2.insert("notes", null, contentValues2));
                writableDatabase2.close();
            }
            SQLiteOpenHelper dbHelper3 = sheet.dbHelper;
            // The row is read back instead of being built locally, so the entry gets the stored
            // id, note and timestamp.
            if (dbHelper3 != null) {
                long longValue = rowId.longValue();
                SQLiteDatabase readableDb = dbHelper3.getReadableDatabase();
                String[] columns = {"id", "note", "timestamp"};
                String[] selectionArgs = {String.valueOf(longValue)};
                Cursor c = readableDb.query("notes", columns, "id=?", selectionArgs, null, null, null, null);
                if (c != null) {
                    c.moveToFirst();
                }
                int id = c.getInt(c.getColumnIndex("id"));
                String noteData = c.getString(c.getColumnIndex("note"));
                String timestamp = c.getString(c.getColumnIndex("timestamp"));
                Note note4 = new Note();
                note4.id = id;
                // noteData is the stored JSON string, so the new list entry holds JSON in its note
                // field and has no title set.
                note4.note = noteData;
                note4.timestamp = timestamp;
                c.close();
                note2 = note4;
            }
            if (note2 != null) {
                // New notes go to index 0, at the top. Every later position shifts, so the whole
                // adapter is refreshed.
                notes.add(0, note2);
                FragmentActivity activity = sheet.hostActivity;
                if (activity != null) {
                    StyledToast.create(activity, "Note Success Add", 1, Boolean.TRUE).show();
                }
                NotesAdapter adapter2 = sheet.adapter;
                if (adapter2 != null) {
                    adapter2.refreshAll();
                }
                sheet.updateEmptyView();
                return;
            }
            return;
        }
        Context context2 = sheet.hostActivity;
        String message2 = String.valueOf(context2 != null ? context2.getString(R.string.enter_note_title) : null);
        if (context2 != null) {
            StyledToast.create(context2, message2, 2, Boolean.TRUE).show();
        }
    }

    public NoteSaveClickListener(EditText noteInput, NotesBottomSheet fragment, AlertDialog dialog, EditText titleInput, boolean isEdit, Note note, int position) {
        this.noteInput = noteInput;
        this.fragment = fragment;
        this.dialog = dialog;
        this.titleInput = titleInput;
        this.isEdit = isEdit;
        this.note = note;
        this.position = position;
    }
}
