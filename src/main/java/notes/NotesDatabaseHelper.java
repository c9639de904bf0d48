/*
 * Opens a version 1 SQLite database with a single notes table and reads it back as Note objects.
 * Any version change drops the table and recreates it, so stored notes are lost.
 */
package notes;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/** The notes database: table notes (id, note, timestamp). */
public final class NotesDatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "notes_db";

    public NotesDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The timestamp defaults to SQLite's UTC text form, so sorting by the text also sorts by
        // time.
        db.execSQL("CREATE TABLE notes (id INTEGER PRIMARY KEY AUTOINCREMENT, note TEXT, timestamp DATETIME DEFAULT CURRENT_TIMESTAMP)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS notes");
        onCreate(db);
    }

    /** Every note, newest first. */
    public List<Note> getAllNotes() {
        List<Note> notes = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Two notes saved in the same second are ordered by id, so the later insert still comes
        // first.
        try (Cursor cursor = db.rawQuery("SELECT id, note, timestamp FROM notes ORDER BY timestamp DESC, id DESC", null)) {
            while (cursor.moveToNext()) {
                Note note = new Note();
                // Column indexes follow the SELECT list, not the table's column order.
                note.id = cursor.getInt(0);
                note.note = cursor.getString(1);
                note.timestamp = cursor.getString(2);
                notes.add(note);
            }
        }
        return notes;
    }
}
