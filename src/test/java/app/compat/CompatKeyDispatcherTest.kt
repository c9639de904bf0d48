/*
 * Robolectric tests for the static helpers on CompatKeyDispatcher's companion, reached through the
 * alias C. They cover key dispatch with the unhandled-key fallback, duration and dp conversion,
 * result unwrapping, state numbers, class naming, start masks and resuming a dispatched task. The
 * key test pins Build.VERSION.SDK_INT to 27 by reflection only after its first checks. It sets the
 * level to 35 in finally so later tests do not inherit the lowered value.
 */
package app.compat

import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import app.compat.CompatKeyDispatcher.Companion as C
import coroutines.CompletedExceptionally
import coroutines.DispatchedTask
import coroutines.StarterImpl
import dispatch.DispatchedContinuation
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import time.DurationUnit

@RunWith(RobolectricTestRunner::class)
class CompatKeyDispatcherTest {
    /**
     * This is a getter rather than a stored value, so each use reads the application Robolectric
     * built for the running test.
     */
    private val ctx get() = RuntimeEnvironment.getApplication()

    @Test
    fun keyDispatchByApiLevelAndCallback() {
        val down = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)
        // With no callback, view or dialog, nothing handles the key, so the result is false.
        assertFalse(C.dispatchKeyEventCompat(null, null, null, down))
        // A callback that returns true is enough for the call to report the key as handled.
        assertTrue(C.dispatchKeyEventCompat({ true }, View(ctx), null, down))
        assertFalse(C.handleUnhandledKeyEvent(View(ctx), down))
        // The activity is built before SDK_INT is lowered and is used later as the shown screen.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 27)
        try {
            val dialog = Dialog(ctx)
            var keys = 0
            dialog.setOnKeyListener { _, _, _ -> keys++; true }
            // The callback declines, so the dialog's key listener receives the event exactly once
            // and its true becomes the result.
            assertTrue(C.dispatchKeyEventCompat({ false }, null, dialog, down))
            assertEquals(1, keys)

            val root = FrameLayout(ctx)
            val child = View(ctx)
            root.addView(child)
            // With no unhandled-key listener anywhere under root, the fallback reports false.
            assertFalse(C.dispatchKeyEventCompat({ false }, root, null, down))
            ViewCompat.addOnUnhandledKeyEventListener(child) { _, _ -> true }
            // Once child has a listener returning true, the same key-down is handled through it,
            // which records child for this key.
            assertTrue(C.dispatchKeyEventCompat({ false }, root, null, down))

            // The key-down went to child, so the key's up is handled once and ends the tracking.
            val up = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)
            assertTrue(C.handleUnhandledKeyEvent(root, up))
            assertFalse(C.handleUnhandledKeyEvent(root, up))
            // A fresh up event with the same key code is also refused, so the tracking ended
            // rather than being tied to one event object.
            assertFalse(C.handleUnhandledKeyEvent(root, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)))

            // On a shown screen the recorded view's listeners hear the up, last added first.
            val shown = FrameLayout(ctx)
            val target = View(ctx)
            shown.addView(target)
            activity.setContentView(shown)
            val heard = mutableListOf<String>()
            ViewCompat.addOnUnhandledKeyEventListener(target) { _, e -> heard += "first"; e.action == KeyEvent.ACTION_DOWN }
            ViewCompat.addOnUnhandledKeyEventListener(target) { _, _ -> heard += "second"; false }
            // The first listener returns true only for a down, so the down is handled and target
            // is recorded for the key.
            assertTrue(C.dispatchKeyEventCompat({ false }, shown, null, down))
            heard.clear()
            // Both listeners return false for the up, yet the call reports true. The result comes
            // from the tracked down, and heard was cleared so only the up's calls are counted.
            assertTrue(C.handleUnhandledKeyEvent(shown, up))
            assertEquals(listOf("second", "first"), heard)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
    }

    @Test
    fun helpers() {
        // 2 minutes is 2 × 60 = 120 seconds.
        assertEquals(120L, C.convertDuration(2, DurationUnit.MINUTES, DurationUnit.SECONDS))

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.resources.displayMetrics.density = 1.75f
        // 5 dp at density 1.75 is 8.75 px, and the expected 9 shows the value is rounded rather
        // than truncated.
        assertEquals(9, C.dpToPx(5f, activity))

        val failure = IllegalStateException()
        // An exceptional state becomes a failure carrying the very same exception object, and a
        // null state becomes success(null).
        assertSame(failure, C.unwrapResult(CompletedExceptionally(failure)).exceptionOrNull())
        assertEquals(Result.success<Any?>(null), C.unwrapResult(null))

        // Of the numbers 0 to 3, only 1 and 2 count as active.
        assertEquals(listOf(false, true, true, false), (0..3).map { C.isActiveState(it) })

        // Under a VM not named dalvik, the result has kind 1.
        assertEquals(1, C.forClassSimpleName(String::class.java).kind)
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "dalvik")
        try {
            // With the VM name set to dalvik, the result is the simple name with kind 0. The
            // original property is put back in finally.
            val named = C.forClassSimpleName(String::class.java)
            assertEquals("String" to 0, named.name to named.kind)
        } finally {
            System.setProperty("java.vm.name", vm)
        }
    }

    @Test
    fun startWithDefaultsReadsTheMaskBits() {
        val done = Job().apply { complete() }
        var calls = 0
        // The last argument acts as a mask. On an already completed job, 0 does not call the
        // block, while 2 calls it once.
        C.startWithDefaults(StarterImpl(done), false, { calls++ }, 0)
        assertEquals(0, calls)
        C.startWithDefaults(StarterImpl(done), false, { calls++ }, 2)
        assertEquals(1, calls)

        // A child that never ends keeps the cancelled parent cancelling, not complete.
        val parent = Job()
        CoroutineScope(parent + Dispatchers.Unconfined).launch {
            withContext(NonCancellable) { suspendCancellableCoroutine<Unit> { } }
        }
        var cancelling = 0
        var forced = 0
        // Both handlers use the true flag on a parent whose child never ends. After cancel(), the
        // mask-0 handler has run once and the mask-1 handler not at all.
        C.startWithDefaults(StarterImpl(parent), true, { cancelling++ }, 0)
        C.startWithDefaults(StarterImpl(parent), true, { forced++ }, 1)
        parent.cancel()
        assertEquals(1 to 0, cancelling to forced)
    }

    @Test
    fun dispatchResumeTurnsStateIntoResult() {
        val local = ThreadLocal<String>()
        val seen = mutableListOf<Any?>()
        // The continuation records both its result and the thread-local value seen while it runs.
        // This shows whether the context element was installed around the resume.
        val cont = Continuation<Any?>(local.asContextElement("inside")) { seen += it; seen += local.get() }
        val failure = IllegalStateException()

        // Through a DispatchedContinuation with true, the exceptional state arrives as
        // Result.failure while the thread-local reads inside. Afterwards the thread-local is back
        // to null.
        C.dispatchResume(task(CompletedExceptionally(failure)), DispatchedContinuation(Dispatchers.Unconfined, cont), true)
        assertEquals(listOf(Result.failure<Any?>(failure), "inside"), seen)
        assertEquals(null, local.get())

        seen.clear()
        // The bare continuation with false resumes with success(5) without installing the element,
        // so the thread-local reads null.
        C.dispatchResume(task(5), cont, false)
        assertEquals(listOf(Result.success<Any?>(5), null), seen)
    }

    /**
     * A minimal DispatchedTask whose only behaviour is handing back the given state.
     */
    private fun task(state: Any?) = object : DispatchedTask() {
        override fun takeState() = state
    }
}
