/*
 * Robolectric tests for SettingsBottomSheetFragment opened from the settings button of the
 * recorder widget in MainActivity. setUp writes blue, animation on and volume 40 into the
 * recordingWidget preferences before the activity is built, so the sheet's first read shows them.
 * The tests check that the controls mirror and write those three keys. They also check that the
 * colour chooser stores its pick and recolours the activity root, and that the volume bar also
 * sets the widget's active player.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import shaker.kecrekan.instrument.MainActivity;
import shaker.kecrekan.instrument.R;
import sound.recorder.widget.ui.fragment.VoiceRecordFragmentHorizontal;

/** Issue 8: the settings sheet, opened by the recorder widget's settings button on the instrument screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsBottomSheetFragmentTest {
    private SharedPreferences prefs;
    private ActivityController<MainActivity> controller;
    private VoiceRecordFragmentHorizontal widget;
    private SettingsBottomSheetFragment sheet;
    private Dialog dialog;

    @Before
    public void setUp() {
        // Mode 0 is MODE_PRIVATE.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("recordingWidget", 0);
        // commit() writes synchronously, so the values are in place before the activity and sheet
        // read them.
        prefs.edit().putInt("backgroundColor", Color.BLUE).putBoolean("animation", true).putInt("volume", 40).commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        widget = (VoiceRecordFragmentHorizontal) controller.get().getSupportFragmentManager().findFragmentById(R.id.recordView);
        widget.binding.settingBtn.performClick();
        idle();
        // The sheet is found by tag only after the work queued by the click has run.
        sheet = (SettingsBottomSheetFragment) controller.get().getSupportFragmentManager().findFragmentByTag("SettingsBottomSheetFragment");
        dialog = sheet.getDialog();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int swatchColor() {
        return ((ColorDrawable) dialog.findViewById(R.id.btnColor).getBackground()).getColor();
    }

    @Test
    public void showsStoredSettingsAndFollowsColourChanges() {
        assertEquals(Color.BLUE, swatchColor());
        assertTrue(((CheckBox) dialog.findViewById(R.id.cbAnimation)).isChecked());
        assertEquals(40, ((SeekBar) dialog.findViewById(R.id.seekBar)).getProgress());
        // The swatch follows a write made outside the sheet, without the sheet being reopened.
        prefs.edit().putInt("backgroundColor", Color.GREEN).commit();
        assertEquals(Color.GREEN, swatchColor());
    }

    @Test
    public void backgroundRowOpensChooserAndStoresChosenColour() {
        dialog.findViewById(R.id.layoutBackground).performClick();
        idle();
        // The settings dialog is closed when the chooser appears.
        assertFalse(dialog.isShowing());
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        // Swatches are found by their hex tag, and the red one sits among 8 siblings.
        View red = chooser.getWindow().getDecorView().findViewWithTag("#FF0000");
        assertEquals(8, ((ViewGroup) red.getParent()).getChildCount());
        red.performClick();
        idle();
        assertEquals(Color.RED, prefs.getInt("backgroundColor", -1));
        // The pick both lands in preferences and recolours the activity's root layout at once.
        assertEquals(Color.RED, ((ColorDrawable) controller.get().binding.rootLayout.getBackground()).getColor());
        assertFalse(chooser.isShowing());
    }

    @Test
    public void animationRowAndCheckBoxFlipAndStoreTheFlag() {
        CheckBox box = dialog.findViewById(R.id.cbAnimation);
        // Clicking the row flips the box from the stored true and stores false; clicking the box
        // flips it back and stores true. Each getBoolean default is the opposite of the expected
        // value, so a missing key fails.
        dialog.findViewById(R.id.rlAnimation).performClick();
        assertFalse(box.isChecked());
        assertFalse(prefs.getBoolean("animation", true));
        box.performClick();
        assertTrue(box.isChecked());
        assertTrue(prefs.getBoolean("animation", false));
    }

    @Test
    public void volumeBarStoresVolumeAndPlayingPlayerFollows() {
        MediaPlayer player = new MediaPlayer();
        // A player is set on the widget and marked active, so the volume change has a player to
        // reach.
        widget.mediaPlayer = player;
        widget.isPlayerActive = true;
        ((SeekBar) dialog.findViewById(R.id.seekBar)).setProgress(90);
        assertEquals(90, prefs.getInt("volume", 100));
        // Progress 90 gives a left volume of 0.5, not 0.9, so the mapping is not plain division by
        // 100. Progress 100 gives exactly 1.
        assertEquals(0.5f, shadowOf(player).getLeftVolume(), 0.001f);
        ((SeekBar) dialog.findViewById(R.id.seekBar)).setProgress(100);
        assertEquals(1f, shadowOf(player).getLeftVolume(), 0f);
    }
}
