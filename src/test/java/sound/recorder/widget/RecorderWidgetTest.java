/*
 * Drives the recorder widget inside MainActivity's recordView through its buttons and dialogs,
 * with ShadowMediaRecorder in place of the real recorder. startRecording grants RECORD_AUDIO,
 * confirms the start dialog and writes a 2048-byte file at the widget's output path, since the
 * shadow writes nothing; done, delete and cancel then act on that file. Tests read the widget's
 * flags, the recorder state, visible buttons, toasts and the Room table that a saved take goes
 * into. Two shadow subclasses make start or stop throw, and SDK_INT is changed only around a
 * single click and set back to 35 in a finally block.
 */
package sound.recorder.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.room.Room;

import databinding.WidgetRecordHorizontalBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.settings.FilenameDialogFragment;
import app.settings.NotesBottomSheet;
import app.settings.SettingsBottomSheetFragment;
import db.RecorderFragment;
import db.SongSheetFragment;
import record.RecordListenerHolder;
import shaker.kecrekan.instrument.MainActivity;
import shaker.kecrekan.instrument.R;
import sound.recorder.widget.db.AppDatabase;
import sound.recorder.widget.ui.fragment.VoiceRecordFragmentHorizontal;
import wa.RecordItem;

/** Issue 5: the recorder widget in MainActivity's recordView, driven through its own buttons. */
@RunWith(RobolectricTestRunner.class)
public class RecorderWidgetTest {
    static final String RECORD = "android.permission.RECORD_AUDIO";
    Application app;
    ActivityController<MainActivity> controller;
    MainActivity activity;
    VoiceRecordFragmentHorizontal widget;
    /**
     * The widget's view binding, through which buttons and labels are clicked and read.
     */
    WidgetRecordHorizontalBinding views;

    @Before
    public void openScreen() {
        app = RuntimeEnvironment.getApplication();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        widget = (VoiceRecordFragmentHorizontal) activity.getSupportFragmentManager().findFragmentById(R.id.recordView);
        views = widget.binding;
    }

    static void idle(long ms) {
        // Advances the main looper clock by ms and runs everything due by then; idle(0) runs only
        // what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void click(View view) {
        // Each click idles so that dialogs, toasts and fragment transactions posted by the handler
        // are in place before the next step.
        view.performClick();
        idle(0);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Record button, permission granted, yes in the start dialog; the recorder writes no file, so one is made. */
    File startRecording() throws Exception {
        shadowOf(app).grantPermissions(RECORD);
        click(views.rlRecord);
        // The yes button in the start dialog begins recording.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes));
        // outputDirectory ends with a slash, so plain concatenation gives the full path, as
        // recordStartsTheRecorderTheUiAndTheTimer checks.
        File file = new File(widget.outputDirectory + widget.outputFileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 2048 zero bytes give the take a non-empty file for the later rename, delete and size
            // steps.
            out.write(new byte[2048]);
        }
        return file;
    }

    int recorderState() {
        return ((ShadowMediaRecorder) Shadow.extract(widget.mediaRecorder)).getState();
    }

    @Test
    public void recordStartsTheRecorderTheUiAndTheTimer() throws Exception {
        File file = startRecording();
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorderState());
        assertEquals(activity.getExternalCacheDir().getAbsolutePath() + "/", widget.outputDirectory);
        // The name is record_ followed by a dotted year.month.day, an underscore, a dotted
        // hour.minute.second, and then .mp3.
        assertTrue(widget.outputFileName.matches("record_\\d{4}\\.\\d\\d\\.\\d\\d_\\d\\d\\.\\d\\d\\.\\d\\d\\.mp3"));
        assertEquals(file.getPath(), ((ShadowMediaRecorder) Shadow.extract(widget.mediaRecorder)).getOutputPath());
        assertEquals("Recording started.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, views.listBtn.getVisibility());
        assertEquals(View.VISIBLE, views.doneBtn.getVisibility());
        assertEquals(View.VISIBLE, views.deleteBtn.getVisibility());
        assertEquals(View.VISIBLE, views.timerView.getVisibility());
        // 3.5 s on the clock shows as 00:03, so the timer counts whole seconds.
        idle(3500);
        assertEquals("00:03", text(views.timerView));
    }

    @Test
    public void refusedRecordPermissionSendsToTheAppSettings() {
        shadowOf(app).denyPermissions(RECORD);
        click(views.rlRecord);
        // The permission is requested first, and the denial result is then fed back by hand.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(RECORD, asked.requestedPermissions[0]);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        idle(0);
        assertFalse(widget.isRecording);
        assertEquals(activity.getString(R.string.allow_permission) + ".", ShadowToast.getTextOfLatestToast());
        // The denial ends with a toast and an intent that opens this app's details page in system
        // settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void pauseStopsTheTimerAndContinueGoesOn() throws Exception {
        startRecording();
        // Timeline: 2 s recorded, a 5 s pause that must not count, then 1 s more, which gives
        // 00:03.
        idle(2000);
        click(views.rlRecord);
        assertTrue(widget.isPaused);
        assertEquals(activity.getString(R.string.text_continue), text(views.recordText));
        assertEquals(View.GONE, views.timerView.getVisibility());
        idle(5000);
        click(views.rlRecord);
        assertFalse(widget.isPaused);
        assertEquals(View.VISIBLE, views.timerView.getVisibility());
        idle(1000);
        assertEquals("00:03", text(views.timerView));
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorderState());
    }

    @Test
    public void doneNamesStopsRenamesAndStoresTheRecording() throws Exception {
        File file = startRecording();
        click(views.doneBtn);
        FilenameDialogFragment sheet = (FilenameDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("FilenameDialogFragment");
        EditText input = sheet.getView().findViewById(R.id.filenameInput);
        // The name box starts with the generated file name minus .mp3.
        assertEquals(widget.outputFileName.replace(".mp3", ""), input.getText().toString());
        input.setText("take1");
        // OK stops recording, renames the file to the typed name plus .mp3, and stores a row.
        click(sheet.getView().findViewById(R.id.okBtn));

        assertFalse(widget.isRecording);
        assertFalse(file.exists());
        File saved = new File(widget.outputDirectory + "take1.mp3");
        assertTrue(saved.exists());
        assertEquals("Recording saved.", ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.record), text(views.recordText));
        // A separate Room handle on the same audioRecords database reads what the widget inserted.
        AppDatabase db = Room.databaseBuilder(activity, AppDatabase.class, "audioRecords").allowMainThreadQueries().build();
        List<RecordItem> rows = db.recordDao().getAll();
        // The row may appear after the click returns, so the query is retried up to 400 times at
        // 50 ms, about 20 s.
        for (int i = 0; i < 400 && rows.isEmpty(); i++) {
            Thread.sleep(50);
            rows = db.recordDao().getAll();
        }
        assertEquals(1, rows.size());
        assertEquals("take1", rows.get(0).name);
        assertEquals(saved.getPath(), rows.get(0).path);
        assertFalse(rows.get(0).size.isEmpty());
    }

    @Test
    public void nameSheetBuiltAgainAfterRotationCloses() throws Exception {
        startRecording();
        click(views.doneBtn);
        // Recreating the activity rebuilds its fragments, and the name sheet is not among them
        // afterwards.
        controller.recreate();
        idle(0);
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("FilenameDialogFragment"));
    }

    /** A recorder whose start fails, as with a busy microphone. */
    @Implements(MediaRecorder.class)
    public static class FailingStart extends ShadowMediaRecorder {
        @Implementation
        protected void start() {
            throw new IllegalStateException("busy");
        }
    }

    /** A recorder whose stop fails, as when stop comes right after start. */
    @Implements(MediaRecorder.class)
    public static class FailingStop extends ShadowMediaRecorder {
        @Implementation
        protected void stop() {
            throw new RuntimeException("stop failed");
        }
    }

    @Test
    @Config(shadows = FailingStart.class)
    public void failedStartLeavesTheWidgetIdle() throws Exception {
        // startRecording still writes its file, but the throwing start must leave no recorder, no
        // running timer and the idle label.
        startRecording();
        assertFalse(widget.isRecording);
        assertFalse(widget.isTimerRunning);
        assertNull(widget.mediaRecorder);
        assertEquals(activity.getString(R.string.record), text(views.recordText));
        assertEquals(View.GONE, views.timerView.getVisibility());
    }

    @Test
    @Config(shadows = FailingStop.class)
    public void failedStopStillReleasesTheRecorder() throws Exception {
        startRecording();
        // The shadow is kept here because the widget nulls its recorder after stopping.
        ShadowMediaRecorder recorder = Shadow.extract(widget.mediaRecorder);
        click(views.deleteBtn);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes));
        // The recorder is released even though stop threw.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
        assertFalse(widget.isRecording);
        assertNull(widget.mediaRecorder);
        assertEquals(View.VISIBLE, views.listBtn.getVisibility());
    }

    @Test
    public void cancelInTheNameSheetDeletesTheTake() throws Exception {
        File file = startRecording();
        click(views.doneBtn);
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("FilenameDialogFragment");
        // Cancel deletes the take file and reports this with a toast.
        click(sheet.getView().findViewById(R.id.cancelBtn));
        assertFalse(file.exists());
        assertFalse(widget.isRecording);
        assertEquals("Recording cancelled.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteAsksThenStopsWithoutAMessage() throws Exception {
        startRecording();
        // Toasts from starting are cleared so that the count checks only what delete shows.
        ShadowToast.reset();
        click(views.deleteBtn);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes));
        assertFalse(widget.isRecording);
        assertEquals(View.VISIBLE, views.listBtn.getVisibility());
        assertEquals(View.GONE, views.deleteBtn.getVisibility());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void withoutPauseSupportRecordOffersStopAndSave() throws Exception {
        startRecording();
        // API 23 predates MediaRecorder.pause, so the record button offers stop-and-save instead
        // of pausing; SDK_INT is restored to 35 in finally so later tests run unchanged.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 23);
        try {
            click(views.rlRecord);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        // Yes in that dialog saves the take and shows its own toast text.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes));
        assertFalse(widget.isRecording);
        assertEquals("Recording saved successfully!.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pauseReleasesTheRecorderAndThePlayer() throws Exception {
        // A player set up by hand so that pausing the activity has one to release.
        widget.mediaPlayer = new MediaPlayer();
        widget.isPlayerActive = true;
        startRecording();
        ShadowMediaRecorder recorder = Shadow.extract(widget.mediaRecorder);
        // Activity pause releases the recorder, ends recording, clears the player flag and resets
        // the label.
        controller.pause();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
        assertFalse(widget.isRecording);
        assertFalse(widget.isPlayerActive);
        assertEquals(activity.getString(R.string.record), text(views.recordText));
        // After stop and destroy, RecordListenerHolder holds no listener.
        controller.stop().destroy();
        assertNull(RecordListenerHolder.listener);
    }

    @Test
    public void api26And27SayRecordingIsNotSupported() {
        shadowOf(app).grantPermissions(RECORD);
        click(views.rlRecord);
        Dialog start = ShadowDialog.getLatestDialog();
        // SDK_INT is set to 26 only after the dialog is open, so the yes button does the version
        // check; the toast and the closed dialog show that it refuses there.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 26);
        try {
            click(start.findViewById(R.id.btnYes));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        assertFalse(widget.isRecording);
        assertFalse(start.isShowing());
        assertEquals(activity.getString(R.string.device_not_support) + ".", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buttonsOpenTheirSheets() {
        // Settings and notes open as tagged sheets, while the list button puts a RecorderFragment
        // in fragmentFileViewer.
        click(views.settingBtn);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("SettingsBottomSheetFragment"));
        click(views.noteBtn);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("NotesBottomSheet"));
        click(views.listBtn);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentFileViewer) instanceof RecorderFragment);

        String audio = "android.permission.READ_MEDIA_AUDIO";
        // Without READ_MEDIA_AUDIO the song button requests it; once it is granted, the same
        // button opens the song sheet.
        shadowOf(app).denyPermissions(audio);
        click(views.songBtn);
        assertEquals(audio, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(audio);
        click(views.songBtn);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentFileViewer) instanceof SongSheetFragment);
    }
}
