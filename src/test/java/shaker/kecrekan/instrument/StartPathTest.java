/*
 * Follows the start path using only the intents the activities themselves start, rebuilding each
 * next activity from the captured intent. It checks the splash title and the banner id it stores,
 * the delayed start of HomeActivity, the arcade button's start of MainActivity, and the hint the
 * instrument screen shows first.
 */
package shaker.kecrekan.instrument;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issue 3: launcher -> home -> arcade -> instrument screen, moved by the app's own code. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    @Test
    public void splashOpensHomeWhoseArcadeOpensTheTamborin() {
        BeforeSplashScreen splash = Robolectric.buildActivity(BeforeSplashScreen.class).setup().get();
        // The title joins the app name and a version line, separated by a newline.
        assertEquals(splash.getString(R.string.app_name) + "\nv 1.12",
                ((TextView) splash.findViewById(R.id.tvTitle)).getText().toString());
        // The splash writes this id into the same recordingWidget preferences that the widget and
        // instrument screen read.
        assertEquals("YOUR_FACEBOOK_BANNER_PLACEMENT_ID",
                splash.getSharedPreferences("recordingWidget", 0).getString("fanBannerId", null));

        // Nothing opens during the 2 s wait; the fade then runs its 2 s and opens Home.
        long start = SystemClock.uptimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2200));
        // Confirms that the clock has passed the 4000 ms of wait and fade before Home is started.
        assertTrue(SystemClock.uptimeMillis() - start >= 4000);
        Intent toHome = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        home.findViewById(R.id.btn_arcade).performClick();
        Intent toMain = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        // Built from the arcade intent, the screen opens with the Tamborin chosen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        assertEquals("Tap or Shake the Tamborin",
                ((TextView) main.findViewById(R.id.app_title)).getText().toString());
    }
}
