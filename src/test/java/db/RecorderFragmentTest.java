/*
 * Robolectric tests for RecorderFragment's recordings list. openList writes three 12-byte mp3
 * files into the external cache and inserts a RecordItem for each into the audioRecords Room
 * database. It then adds the fragment to MainActivity's fragmentFileViewer container and waits for
 * three rows. The rows are not all there right after commitNow, so waitFor polls with short sleeps
 * while idling the main looper. The tests cover row text, selection and select all, delete from
 * table and disk, sharing through a chooser, and the rename toast.
 */
package db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shaker.kecrekan.instrument.MainActivity;
import shaker.kecrekan.instrument.R;
import sound.recorder.widget.db.AppDatabase;
import wa.RecordItem;

/**
 * The recordings list in MainActivity's fragmentFileViewer: load, select, delete, share, rename,
 * over rows in "audioRecords".
 */
@RunWith(RobolectricTestRunner.class)
public class RecorderFragmentTest {
    // 5 March 2024, midday UTC: the same day in every time zone from UTC-11 to UTC+11.
    private static final long TIME = 1709640000000L;
    private AppDatabase db;
    private MainActivity activity;
    private RecorderFragment fragment;
    private RecyclerView list;

    @Before
    public void openList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // allowMainThreadQueries lets the test insert and query on the main thread. The fragment
        // is expected to open the same database name.
        db = Room.databaseBuilder(app, AppDatabase.class, "audioRecords").allowMainThreadQueries().build();
        for (String name : new String[] {"take1", "take2", "take3"}) {
            File file = new File(app.getExternalCacheDir(), name + ".mp3");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[12]);
            }
            // "12 B" is the size text shown in each row, and TIME fixes the date part.
            db.recordDao().insert(new RecordItem(name, file.getPath(), "12 B", TIME));
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment = new RecorderFragment();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fragmentFileViewer, fragment).commitNow();
        list = fragment.requireView().findViewById(R.id.recyclerview);
        waitFor(() -> list.getChildCount() == 3);
    }

    @After
    public void close() {
        db.close();
    }

    private void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 2000 rounds of 10 ms, about 20 seconds in all. Each sleep lets other threads
        // progress, and each idle lets their posted results reach the views.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition is still false after the last round.
        assertTrue(done.getAsBoolean());
    }

    private View row(int i) {
        // Idling first applies clicks and data changes from the previous step before the row is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(i);
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        fragment.requireView().findViewById(id).performClick();
    }

    @Test
    public void rowsComeFromTheDatabase() {
        assertEquals("take2", text(row(1), R.id.filename));
        // The meta text is the size, two spaces, then the formatted date.
        assertEquals("12 B  05/03/24", text(row(1), R.id.file_meta));
    }

    @Test
    public void longClickEntersSelectionClicksToggleAndSelectAllFlips() {
        // The long click enters selection mode with row 0 selected, and clicking row 2 adds it,
        // giving 2 selected.
        row(0).performLongClick();
        row(2).performClick();
        assertTrue(((CheckBox) row(2).findViewById(R.id.checkbox)).isChecked());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.checkbox).getVisibility());
        assertEquals("2 selected", text(fragment.requireView(), R.id.tvTitle));
        // The first press selects all 3, and the second clears them all.
        click(R.id.btnSelectAll);
        assertEquals("3 selected", text(fragment.requireView(), R.id.tvTitle));
        click(R.id.btnSelectAll);
        assertEquals("0 selected", text(fragment.requireView(), R.id.tvTitle));
        row(1).performClick();
        // Close leaves selection mode, hides the checkboxes and clears the selected flag set on
        // row 1 just before.
        click(R.id.btnClose);
        assertEquals(View.GONE, row(1).findViewById(R.id.checkbox).getVisibility());
        assertFalse(((RecordItem) fragment.audioRecords.get(1)).selected);
    }

    @Test
    public void deleteRemovesRowsAndFiles() throws Exception {
        String path = ((RecordItem) fragment.audioRecords.get(0)).path;
        row(0).performLongClick();
        click(R.id.btnDelete);
        // The in-memory list shrinks at once, while the table and the view change later, hence the
        // wait.
        assertEquals(2, fragment.audioRecords.size());
        waitFor(() -> db.recordDao().getAll().size() == 2 && list.getChildCount() == 2);
        assertFalse(new File(path).exists());
        // take2 has moved up to row 0.
        assertEquals("take2", text(row(0), R.id.filename));
    }

    @Test
    public void shareStartsAChooserForTheFile() {
        row(2).findViewById(R.id.ivShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI from the app's provider that names the file, not a file
        // path.
        assertEquals("content://shaker.kecrekan.instrument.provider/recordings/take3.mp3", uri.toString());
    }

    @Test
    public void renameShowsAToast() {
        click(R.id.btnRename);
        // The rename button only shows this literal toast.
        assertEquals("rename clicked", ShadowToast.getTextOfLatestToast());
    }
}
