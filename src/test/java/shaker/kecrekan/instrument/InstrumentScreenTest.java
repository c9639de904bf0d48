/*
 * Drives MainActivity's instrument screen through its real views: touches on the instrument
 * buttons and the image, the root colour taken from the widget preferences, back handling, and the
 * ad banner and its size. Each test gets a freshly set-up activity, and the helpers send one
 * synthetic touch or read the title hint and button highlights that the assertions compare.
 */
package shaker.kecrekan.instrument;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import db.RecorderFragment;

/** Issue 4: the instrument screen's jobs, through its real views. */
@RunWith(RobolectricTestRunner.class)
public class InstrumentScreenTest {
    /**
     * A field initialiser, so each test method, run on its own JUnit instance, gets its own
     * activity.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity main = controller.get();

    private void touch(int id, int action) {
        // Sends a single event at (1,1) with the given action; DOWN selects or plays, while MOVE
        // leaves the screen unchanged, as the first test shows.
        main.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }

    private String hint() {
        return ((TextView) main.findViewById(R.id.app_title)).getText().toString();
    }

    private boolean highlighted(int id) {
        // A button counts as highlighted when any background is set on it; unselected buttons have
        // none.
        return main.findViewById(id).getBackground() != null;
    }

    @Test
    public void pressChoosesAnInstrumentAndMovesChangeNothing() {
        touch(R.id.kastanyet, MotionEvent.ACTION_DOWN);
        assertEquals("Tap or Shake the Kastanyet", hint());
        assertTrue(highlighted(R.id.kastanyet));
        assertFalse(highlighted(R.id.tamborin));

        // A MOVE over another instrument must neither change the hint nor highlight that
        // instrument.
        touch(R.id.maracas, MotionEvent.ACTION_MOVE);
        assertEquals("Tap or Shake the Kastanyet", hint());
        assertFalse(highlighted(R.id.maracas));

        touch(R.id.tamborin, MotionEvent.ACTION_DOWN);
        assertEquals("Tap or Shake the Tamborin", hint());
        assertTrue(highlighted(R.id.tamborin));
        assertFalse(highlighted(R.id.kastanyet));
    }

    @Test
    public void pressOnTheImagePlaysTheChosenSound() {
        touch(R.id.cabasa, MotionEvent.ACTION_DOWN);
        // The image plays the sound of the instrument chosen last, here cabasa1, and starts an
        // animation.
        touch(R.id.iv_image, MotionEvent.ACTION_DOWN);
        assertTrue(shadowOf(main.soundPool).wasResourcePlayed(R.raw.cabasa1));
        assertNotNull(main.findViewById(R.id.iv_image).getAnimation());
    }

    @Test
    public void imageWithoutSoundPoolPlaysNothingAndDoesNotFail() {
        // With soundPool null, the touch still animates the image and does not throw.
        main.soundPool = null;
        touch(R.id.iv_image, MotionEvent.ACTION_DOWN);
        assertNotNull(main.findViewById(R.id.iv_image).getAnimation());
    }

    @Test
    public void backgroundColourFollowsPrefsOnlyWhileResumed() {
        SharedPreferences prefs = main.getSharedPreferences("recordingWidget", 0);
        View root = main.binding.rootLayout;
        // Committing while the activity is resumed recolours the root at once, with no recreation.
        prefs.edit().putInt("backgroundColor", 0xFF112233).commit();
        assertEquals(0xFF112233, ((ColorDrawable) root.getBackground()).getColor());

        // After pause, new colours are not applied, so the earlier colour stays.
        controller.pause();
        prefs.edit().putInt("backgroundColor", 0xFF445566).commit();
        assertEquals(0xFF112233, ((ColorDrawable) root.getBackground()).getColor());
    }

    @Test
    public void storedBackgroundColourColoursTheRootAtStart() {
        main.getSharedPreferences("recordingWidget", 0).edit().putInt("backgroundColor", 0xFF223344).commit();
        // A second activity applies the stored colour as it starts.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0xFF223344, ((ColorDrawable) second.binding.rootLayout.getBackground()).getColor());
    }

    @Test
    public void backClosesTheRecordingsListFirst() {
        main.getSupportFragmentManager().beginTransaction().add(R.id.fragmentFileViewer, new RecorderFragment()).commitNow();
        // With a RecorderFragment in fragmentFileViewer, back removes that fragment and keeps the
        // activity open.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.fragmentFileViewer));
        assertFalse(main.isFinishing());
    }

    @Test
    public void backWithNothingOpenFinishesWithOk() {
        // With nothing open, back finishes the activity with RESULT_OK and sets soundPool to null.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(main).getResultCode());
        assertNull(main.soundPool);
    }

    @Test
    public void adsRunAgainstTheStandIns() {
        // The splash stores the ad ids the screen reads.
        Robolectric.buildActivity(BeforeSplashScreen.class).setup();
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advances the clock 4100 ms so the delayed ad work has run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
        assertTrue(screen.adsEnabled);
        // One child in bannerID means a single banner view was added.
        assertEquals(1, ((FrameLayout) screen.findViewById(R.id.bannerID)).getChildCount());
        assertTrue(screen.isFacebookInterstitialReady);
    }

    @Test
    @Config(qualifiers = "w700dp-h1000dp")
    public void adSizeIsAnchoredAdaptiveForTheScreenWidth() {
        // On a 700 dp wide screen the test expects the full width, a height of 87 and an anchored
        // size.
        com.google.android.gms.ads.AdSize size = main.getAdSize();
        assertEquals(700, size.width);
        assertEquals(87, size.height);
        assertTrue(size.anchored);
    }

    @Test
    @Config(qualifiers = "w320dp-h300dp")
    public void adSizeIsNeverBelow50() {
        // On a 320 dp wide screen the height is held at 50.
        assertEquals(50, main.getAdSize().height);
    }
}
