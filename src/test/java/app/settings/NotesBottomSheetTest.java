/*
 * Robolectric tests for NotesBottomSheet as opened from the note button of the recorder widget in
 * MainActivity. show() seeds the notes table, builds the activity once, clicks the button and
 * finds the sheet by its tag. A second show() in one test therefore reuses the activity and opens
 * a fresh sheet over the rows written so far. The tests drive the list with real touch events and
 * AlertDialog choices, then check both the table and the visible rows.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import notes.NotesDatabaseHelper;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import shaker.kecrekan.instrument.MainActivity;
import shaker.kecrekan.instrument.R;
import sound.recorder.widget.ui.fragment.VoiceRecordFragmentHorizontal;

/** Issue 9: the notes sheet, opened by the recorder widget's note button on the instrument screen. */
@RunWith(RobolectricTestRunner.class)
public class NotesBottomSheetTest {
    private NotesBottomSheet sheet;
    private ActivityController<MainActivity> controller;
    private Dialog dialog;

    private void show(String... jsonNotes) {
        // Rows are written through NotesDatabaseHelper before the sheet opens, so the sheet must
        // read them when it opens. Each string is stored as given, JSON or not.
        NotesDatabaseHelper db = new NotesDatabaseHelper(RuntimeEnvironment.getApplication());
        for (String json : jsonNotes) {
            db.getWritableDatabase().execSQL("INSERT INTO notes (note) VALUES (?)", new Object[] {json});
        }
        db.close();
        // Built only once per test; tearDown destroys this controller, so every test must call
        // show() first.
        if (controller == null) {
            controller = Robolectric.buildActivity(MainActivity.class).setup();
        }
        ((VoiceRecordFragmentHorizontal) controller.get().getSupportFragmentManager().findFragmentById(R.id.recordView)).binding.noteBtn.performClick();
        // Idling runs whatever the click queued on the main looper before the sheet is looked up
        // by tag.
        idle();
        sheet = (NotesBottomSheet) controller.get().getSupportFragmentManager().findFragmentByTag("NotesBottomSheet");
        dialog = sheet.getDialog();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView list() {
        return dialog.findViewById(R.id.recyclerView);
    }

    /**
     * The position is a child index of the RecyclerView, which equals the adapter position only
     * while every row is laid out from the top.
     */
    private String rowText(int position, int id) {
        return ((TextView) list().getChildAt(position).findViewById(id)).getText().toString();
    }

    private Cursor table() {
        // Reads through the sheet's own helper, so the check sees the database the sheet wrote to.
        return sheet.dbHelper.getReadableDatabase().rawQuery("SELECT note FROM notes", null);
    }

    /** Touches the first row: a tap, or a press held past the long-press timeout. */
    private AlertDialog touchFirstRow(boolean longPress) {
        long t = SystemClock.uptimeMillis();
        // The down lands at 20, 20, inside the first row.
        list().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        if (longPress) {
            // Advancing the looper clock 100 ms past the long-press timeout lets the pending long
            // press fire without any up event.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        } else {
            // The up comes 50 ms after the down, well under the long-press timeout, so this counts
            // as a tap.
            list().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20, 20, 0));
        }
        idle();
        // The options dialog opened by the touch is returned as the latest AlertDialog.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private AlertDialog fillAndSave(String note, String title) {
        // Acts on whichever AlertDialog is latest, so it must follow the click that opened the
        // editor.
        AlertDialog editor = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) editor.findViewById(R.id.note)).setText(note);
        ((EditText) editor.findViewById(R.id.title)).setText(title);
        editor.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return editor;
    }

    @Test
    public void listsStoredNotesAndShowsEmptyViewForEmptyTable() {
        show();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.emptyNotesView).getVisibility());
        sheet.dismiss();
        // The JSON row was inserted before the plain one but shows second, so newer rows come
        // first. Plain text is shown as the note text, and JSON is split into title and text.
        show("{\"note\":\"milk\",\"title\":\"Shop\"}", "plain text");
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals("plain text", rowText(0, R.id.noteText));
        assertEquals("Shop", rowText(1, R.id.noteTitle));
        assertEquals("milk", rowText(1, R.id.noteText));
        assertEquals(View.GONE, dialog.findViewById(R.id.emptyNotesView).getVisibility());
    }

    @Test
    public void fabAddsNoteAsJsonFirstInList() throws Exception {
        show("{\"note\":\"old\",\"title\":\"Old\"}");
        dialog.findViewById(R.id.fab).performClick();
        idle();
        // An empty note is refused: the editor stays open and the enter_note toast appears.
        AlertDialog editor = fillAndSave("", "T");
        assertTrue(editor.isShowing());
        assertEquals(sheet.getString(R.string.enter_note), ShadowToast.getTextOfLatestToast());
        fillAndSave("buy eggs", "Shop");
        assertFalse(editor.isShowing());
        // The success toast is a literal string, not a resource.
        assertEquals("Note Success Add", ShadowToast.getTextOfLatestToast());
        try (Cursor c = table()) {
            assertEquals(2, c.getCount());
        }
        // The new note leads the list. Its stored text is JSON with a note key, and its id and
        // timestamp are filled by the time it reaches the list.
        assertEquals("Shop", rowText(0, R.id.noteTitle));
        JSONObject stored = new JSONObject(sheet.notes.get(0).note);
        assertEquals("buy eggs", stored.getString("note"));
        assertTrue(sheet.notes.get(0).id > 0 && sheet.notes.get(0).timestamp != null);
    }

    @Test
    public void longPressEditUpdatesRow() throws Exception {
        show("{\"note\":\"milk\",\"title\":\"Shop\"}");
        // Item 1 of the long-press options opens the editor filled from the stored JSON fields.
        shadowOf(touchFirstRow(true)).clickOnItem(1);
        idle();
        AlertDialog editor = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("milk", ((EditText) editor.findViewById(R.id.note)).getText().toString());
        assertEquals("Shop", ((EditText) editor.findViewById(R.id.title)).getText().toString());
        fillAndSave("bread", "Bakery");
        // The single row in the table now holds the edited note, and the visible row follows.
        try (Cursor c = table()) {
            c.moveToFirst();
            assertEquals("bread", new JSONObject(c.getString(0)).getString("note"));
        }
        assertEquals("Bakery", rowText(0, R.id.noteTitle));
        assertEquals("bread", rowText(0, R.id.noteText));
    }

    @Test
    public void tapDeleteRemovesRowAndShowsEmptyView() {
        show("{\"note\":\"milk\",\"title\":\"Shop\"}");
        // Item 2 of the tap options deletes. The row leaves both the table and the adapter, and
        // the empty view returns.
        shadowOf(touchFirstRow(false)).clickOnItem(2);
        idle();
        try (Cursor c = table()) {
            assertEquals(0, c.getCount());
        }
        assertEquals(0, list().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.emptyNotesView).getVisibility());
    }

    @Test
    public void useOptionAndCloseIconCloseTheSheet() {
        show("{\"note\":\"milk\",\"title\":\"Shop\"}");
        // Item 0 of the options dismisses the sheet.
        shadowOf(touchFirstRow(false)).clickOnItem(0);
        idle();
        assertFalse(dialog.isShowing());
        // With no new notes, show() opens a fresh sheet in the same activity so the close icon can
        // be checked.
        show();
        dialog.findViewById(R.id.ivClose).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }
}
