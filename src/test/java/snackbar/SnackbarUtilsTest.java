/*
 * Tests SnackbarUtils.show on a plain AppCompatActivity whose content is a LinearLayout holding
 * one TextView anchor. Assertions find the shown bar by its text and action ids and advance the
 * main looper clock past show and hide timing. They also check the singleton SnackbarQueue's
 * current record, so tests let their bars time out rather than leave them to a later test.
 */
package snackbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.karumi.dexter.listener.SnackbarUtils;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import shaker.kecrekan.instrument.R;

@RunWith(RobolectricTestRunner.class)
public class SnackbarUtilsTest {
    private AppCompatActivity activity;
    private TextView anchor;

    @Before
    public void openActivity() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        activity = controller.get();
        // Set before setup so the activity is created with the app theme used by the bar's layout.
        activity.setTheme(R.style.AppTheme);
        controller.setup();
        LinearLayout root = new LinearLayout(activity);
        anchor = new TextView(activity);
        root.addView(anchor);
        activity.setContentView(root);
    }

    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The text of the snackbar on screen, or null. */
    private TextView message() {
        return activity.findViewById(R.id.snackbar_text);
    }

    @Test
    public void showsOnTheContentFrameAndHidesAfterItsDuration() {
        // Arguments are the anchor, the text, the duration in ms, the action text and its
        // listener; the last one is left null in every call here.
        SnackbarUtils.show(anchor, "Saved", 1000, null, null, null);
        wait(500);
        assertEquals("Saved", message().getText().toString());
        // The text sits two levels down inside the bar; with no CoordinatorLayout present, the
        // bar's parent is the content frame.
        View bar = (View) message().getParent().getParent();
        assertEquals(android.R.id.content, ((View) bar.getParent()).getId());

        wait(1000);
        assertNull(message());
        // Once the bar is hidden, the shared queue no longer holds a current record.
        assertNull(SnackbarQueue.getInstance().currentRecord);
    }

    @Test
    public void accessibilityTimeoutLengthensTheDuration() {
        // A 3000 ms non-interactive timeout raises the 1000 ms request, so the bar is still shown
        // at 2000 ms and gone by 4000 ms.
        shadowOf((AccessibilityManager) activity.getSystemService(Context.ACCESSIBILITY_SERVICE)).setNonInteractiveUiTimeout(3000);
        SnackbarUtils.show(anchor, "Saved", 1000, null, null, null);
        wait(2000);
        assertEquals("Saved", message().getText().toString());
        wait(2000);
        assertNull(message());
    }

    @Test
    public void coordinatorLayoutIsPreferred() {
        CoordinatorLayout coordinator = new CoordinatorLayout(activity);
        ((ViewGroup) anchor.getParent()).removeView(anchor);
        coordinator.addView(anchor);
        activity.setContentView(coordinator);
        SnackbarUtils.show(anchor, "Saved", 1000, null, null, null);
        wait(500);
        // Here the bar is added to the CoordinatorLayout ancestor instead of the content frame.
        assertSame(coordinator, message().getParent().getParent().getParent());
        // Lets this bar time out so that it does not carry into a later test through the shared
        // queue.
        wait(1000);
    }

    @Test
    public void actionRunsTheListenerThenDismisses() {
        // An empty action text hides the action button even though a listener is given.
        SnackbarUtils.show(anchor, "No action", 500, "", v -> { }, null);
        wait(300);
        assertEquals(View.GONE, activity.findViewById(R.id.snackbar_action).getVisibility());
        wait(1000);

        boolean[] clicked = {false};
        // A 5000 ms duration would keep this bar up, so its absence 500 ms after the click shows
        // that the click itself dismisses it.
        SnackbarUtils.show(anchor, "Deleted", 5000, "Undo", v -> clicked[0] = true, null);
        wait(300);
        Button action = activity.findViewById(R.id.snackbar_action);
        assertEquals("Undo", action.getText().toString());
        action.performClick();
        assertTrue(clicked[0]);
        wait(500);
        assertNull(message());
    }

    @Test
    public void secondSnackbarReplacesTheFirstOnceItIsGone() {
        SnackbarUtils.show(anchor, "First", 5000, null, null, null);
        wait(300);
        // This call ends First early instead of waiting out its 5000 ms, but First stays on screen
        // until its exit finishes; 600 ms later Second shows, and it hides within the next 1500
        // ms.
        SnackbarUtils.show(anchor, "Second", 1000, null, null, null);
        assertEquals("First", message().getText().toString());
        wait(600);
        assertEquals("Second", message().getText().toString());
        wait(1500);
        assertNull(message());
    }

    @Test(expected = IllegalArgumentException.class)
    public void viewWithoutSuitableParentThrows() {
        // The parent is never attached to a window, so show finds neither a content frame nor a
        // CoordinatorLayout and throws IllegalArgumentException.
        LinearLayout detached = new LinearLayout(activity);
        TextView view = new TextView(activity);
        detached.addView(view);
        SnackbarUtils.show(view, "Saved", 1000, null, null, null);
    }
}
