/*
 * Exercises the song picker sheet that the recorder widget opens, using a fake audio content
 * provider registered under the MediaStore authority. Before each test, setUp seeds two cursor
 * rows, gives the player shadow a 60-second length for the first path, and stores a volume of 90
 * in the widget's preferences. It then builds MainActivity and grants READ_MEDIA_AUDIO. Helpers
 * open the sheet through the widget's song button, wait by sleeping and draining the main looper
 * until the sheet's adapter is set, and tap a row. Tests then check the list, the player shared
 * with the widget, the stop icons on both screens, closing, and event-bus registration.
 */
package db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import settings.PreferenceStore;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import shaker.kecrekan.instrument.MainActivity;
import shaker.kecrekan.instrument.R;

import sound.recorder.widget.ui.fragment.VoiceRecordFragmentHorizontal;

@RunWith(RobolectricTestRunner.class)
public class SongSheetFragmentTest {
    /** MediaStore's audio table as the sheet queries it; null makes the query fail. */
    public static class Songs extends ContentProvider {
        /**
         * Static so setUp and tests can swap what the registered provider instance returns; every
         * query hands back this same object, so setting it to null makes every query return null.
         */
        static MatrixCursor rows;

        @Override public boolean onCreate() { return true; }
        /**
         * Projection, selection and sort are ignored, so the sheet receives exactly the rows held
         * in rows, in the order they were added.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return rows; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    ActivityController<MainActivity> controller;
    MainActivity activity;
    /**
     * The recorder widget in MainActivity's recordView container; its song button opens the sheet,
     * and its mediaPlayer is the player that a tapped row starts.
     */
    VoiceRecordFragmentHorizontal widget;

    @Before
    public void setUp() {
        // Rebuilt before each test because some tests set it to null; the null title in the second
        // row is what listsDeviceAudioTitles expects to see shown as an empty string.
        Songs.rows = new MatrixCursor(new String[] {"title", "_data"});
        Songs.rows.addRow(new Object[] {"Gamelan", "/music/gamelan.mp3"});
        Songs.rows.addRow(new Object[] {null, "/music/kroncong.mp3"});
        // Registered before the activity is built so that the sheet's MediaStore query reaches
        // Songs.
        Robolectric.setupContentProvider(Songs.class, MediaStore.AUTHORITY);
        // Only the first path gets media info, with a 60000 ms duration, so the player shadow can
        // prepare and start it; the tests tap only row 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/music/gamelan.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Volume 90 in the widget's preferences; tappedSongPlaysAndStopIconPausesIt expects this
        // to appear as a left volume of 0.5 on the player.
        RuntimeEnvironment.getApplication().getSharedPreferences("recordingWidget", 0).edit().putInt("volume", 90).commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Granted before any test presses the song button, which requests this permission when it
        // is missing (see RecorderWidgetTest.buttonsOpenTheirSheets).
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        widget = (VoiceRecordFragmentHorizontal) activity.getSupportFragmentManager().findFragmentById(R.id.recordView);
    }

    @After
    public void tearDown() {
        // Drives MainActivity through the rest of its lifecycle so that its fragments are torn
        // down between tests.
        controller.destroy();
    }

    /** Opens the sheet the way the widget's song button does. */
    SongSheetFragment openSheet() {
        widget.binding.songBtn.performClick();
        // Runs the posted fragment transaction so findFragmentById can see the sheet; the result
        // is null if the button did not add one.
        shadowOf(Looper.getMainLooper()).idle();
        return (SongSheetFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentFileViewer);
    }

    /**
     * Like openSheet, but also waits for the song list, which tests that read the adapter or tap
     * rows need.
     */
    SongSheetFragment openSheetWithSongs() throws InterruptedException {
        SongSheetFragment sheet = openSheet();
        awaitAdapter(sheet);
        return sheet;
    }

    /**
     * Taps a row through the ListView's item-click path using a freshly built row view, then
     * advances the clock 100 ms so that posted player and UI work runs.
     */
    static void play(SongSheetFragment sheet, int row) {
        ListView list = (ListView) sheet.binding.listView;
        // The row index serves as both the position and the id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Polls up to 2000 times at 10 ms, about 20 s, draining the main looper each time so posted
     * work can set adapter; on timeout it returns silently and leaves the next assertion to fail.
     */
    static void awaitAdapter(SongSheetFragment sheet) throws InterruptedException {
        for (int i = 0; i < 2000 && sheet.adapter == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void listsDeviceAudioTitles() throws Exception {
        SongSheetFragment sheet = openSheetWithSongs();
        ListView list = (ListView) sheet.binding.listView;
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Gamelan", list.getAdapter().getItem(0));
        // The null title in row 1 shows as an empty string, while its path is still kept at the
        // same index in songPaths.
        assertEquals("", list.getAdapter().getItem(1));
        assertEquals("/music/kroncong.mp3", sheet.songPaths.get(1));
    }

    @Test
    public void nullCursorShowsToast() throws Exception {
        // A null cursor from the provider is the failure case; the button is clicked directly
        // because no loaded sheet is wanted here.
        Songs.rows = null;
        widget.binding.songBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Something Went Wrong.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappedSongPlaysAndStopIconPausesIt() throws Exception {
        play(openSheetWithSongs(), 0);
        MediaPlayer player = widget.mediaPlayer;
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        // The volume of 90 stored in setUp appears on the player as 0.5.
        assertEquals(0.5f, shadowOf(player).getLeftVolume(), 1e-6f);
        assertTrue(widget.isPlaying && widget.isPlayerActive);
        // The activity's own stop icon, which spins with its rotateAnimation while a song plays.
        View stop = activity.binding.ivStop;
        assertEquals(View.VISIBLE, stop.getVisibility());
        assertSame(activity.rotateAnimation, stop.getAnimation());

        // Pauses rather than stops: the player object stays in place and only isPlaying clears.
        stop.performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player).getState());
        assertFalse(widget.isPlaying);
        assertEquals(View.GONE, stop.getVisibility());
    }

    @Test
    public void sheetStopIconStopsThePlayer() throws Exception {
        play(openSheetWithSongs(), 0);
        MediaPlayer player = widget.mediaPlayer;
        // The sheet is opened a second time after a song has started, so the new sheet shows its
        // stopIcon spinning.
        SongSheetFragment sheet = openSheetWithSongs();
        View icon = sheet.binding.stopIcon;
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertSame(sheet.spinAnimation, icon.getAnimation());

        // Unlike the activity's icon, this one ends the player, nulls widget.mediaPlayer, clears
        // both flags and hides both icons.
        icon.performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertNull(widget.mediaPlayer);
        assertFalse(widget.isPlaying || widget.isPlayerActive);
        assertEquals(View.GONE, activity.binding.ivStop.getVisibility());
        assertEquals(View.GONE, icon.getVisibility());
    }

    @Test
    public void stopWithoutHostOnlyHidesIcon() {
        Songs.rows = null;
        // Built directly with TRUE and no host, with rows nulled so its query fails; its stop icon
        // still starts visible, and a click can only hide it.
        SongSheetFragment sheet = new SongSheetFragment(Boolean.TRUE, null);
        dialogs.DialogHelper.show(sheet);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, sheet.binding.stopIcon.getVisibility());
        sheet.binding.stopIcon.performClick();
        assertEquals(View.GONE, sheet.binding.stopIcon.getVisibility());
    }

    @Test
    public void closeRemovesTheSheet() throws Exception {
        SongSheetFragment sheet = openSheetWithSongs();
        // Close removes the fragment instead of going through back handling; the idle lets the
        // removal commit.
        sheet.binding.closeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isAdded());
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentFileViewer));
    }

    @Test
    public void busEventLoadsSongsAndStopUnregisters() throws Exception {
        // With addSong set, the sheet does not load on open; instead it subscribes to ArrayList
        // events and loads when one arrives.
        new PreferenceStore(activity).preferences().edit().putBoolean("addSong", true).commit();
        SongSheetFragment sheet = openSheet();
        assertNull(sheet.adapter);
        // typesBySubscriber maps the sheet to the single event type it listens for.
        assertEquals(java.util.List.of(ArrayList.class), eventbus.EventBus.getDefault().typesBySubscriber.get(sheet));

        // Calls the handler directly; the two songs still come from the provider, so the empty
        // event list only triggers the load.
        sheet.onMessageEvent(new ArrayList<Object>());
        awaitAdapter(sheet);
        assertEquals(2, sheet.adapter.getCount());

        // Stopping the activity stops the sheet, which unregisters it from the bus.
        controller.pause().stop();
        assertFalse(eventbus.EventBus.getDefault().typesBySubscriber.containsKey(sheet));
        // A second onStop on an unregistered sheet makes the bus log a warning under its tag
        // instead of throwing.
        sheet.onStop();
        assertTrue(ShadowLog.getLogsForTag("EventBus").stream()
                .anyMatch(log -> log.msg.startsWith("Subscriber to unregister was not registered before")));
    }
}
