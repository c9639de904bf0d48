/*
 * Holds a set of abstract hooks that subclasses must implement, plus static helpers in the
 * companion object. Most of the companion code routes a key event on devices below API 28. For an
 * Activity it tries the action bar, then the window, then unhandled-key listeners, then the
 * event's own dispatch; a Dialog is handled in a similar way, and API 28 and above hand the event
 * straight to the given component. The four companion fields are shared by every caller and cache
 * reflective lookups, so each search runs at most once per process. The other helpers convert
 * units, build a data store, unwrap completion results and resume coroutines.
 */
package app.compat

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Build
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.Window

import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner


import com.google.android.gms.internal.ads.ai1
import com.google.android.gms.internal.ads.e21
import com.google.android.gms.internal.ads.f21
import com.google.android.gms.internal.ads.i01
import com.google.android.gms.internal.ads.n01
import com.google.android.gms.internal.ads.w11

import time.DurationUnit

import coroutines.CompletedExceptionally
import coroutines.CoroutineScope
import coroutines.DispatchedTask
import coroutines.Handle
import coroutines.Launcher
import coroutines.Options
import coroutines.StarterImpl
import coroutines.UndispatchedCompletion

import loader.StoreManager

import dispatch.DispatchedContinuation
import dispatch.ThreadContext

import java.lang.ref.WeakReference
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

import viewcompat.KeyEventComponent
import viewcompat.LifecycleHooks
import viewcompat.UnhandledKeyManager
import viewcompat.UnhandledKeys

import helpers.NoOpErrorHandler
import helpers.Transform

import continuation.Continuation

import util.Checks

import futures.AtomicHolder
import futures.Frame
import futures.NodeRef

import shaker.kecrekan.instrument.R

import events.Event

import store.DataStoreImpl
import store.ErrorHandler
import store.MigrationsHolder
import store.StorageFactory

import handlers.CorruptionHandler

import files.PathProvider

import prefs.DataStore

import tasks.TaskRunner

/**
 * Only onDetach, onBegin, onFinish and isFlagged have bodies, and they do nothing or return false;
 * every other member must come from a subclass.
 */
abstract class CompatKeyDispatcher() : LifecycleHooks {

    /**
     * The Int argument is dropped and construction goes through the no-argument constructor.
     */
    constructor(flag: Int) : this()

    open fun isFlagged(): Boolean {
        return false
    }

    open fun onDetach() {}

    override fun onBegin() {}

    override fun onFinish() {}

    abstract fun findView(id: Int): View?

    abstract fun handleCode(code: Int)

    abstract fun onTypeface(typeface: Typeface, flag: Boolean)

    abstract fun isReady(): Boolean

    abstract fun linkFrame(frame: Frame?, next: Frame?)

    abstract fun setFrameThread(frame: Frame?, thread: Thread?)

    abstract fun prepare()

    abstract fun release()

    abstract fun exchangeEntries(holder: f21): w11?

    abstract fun getRunner(): TaskRunner?

    abstract fun exchangeNodes(holder: f21): e21?

    abstract fun linkNode(node: e21?, next: e21?)

    abstract fun setNodeThread(node: e21?, thread: Thread?)

    abstract fun compareAndSetEntry(holder: f21, expect: w11?, update: w11?): Boolean

    abstract fun compareAndSetValue(holder: f21, expect: Any?, update: Any?): Boolean

    abstract fun compareAndSetNode(holder: f21, expect: e21?, update: e21?): Boolean

    abstract fun compareAndSetRef(holder: AtomicHolder, expect: NodeRef?, update: NodeRef?): Boolean

    abstract fun compareAndSetHolderValue(holder: AtomicHolder, expect: Any?, update: Any?): Boolean

    abstract fun compareAndSetFrame(holder: AtomicHolder, expect: Frame?, update: Frame?): Boolean

    abstract fun accessorFor(clazz: Class<*>, field: Field): Method?

    abstract fun constructorFor(clazz: Class<*>): Constructor<*>?

    abstract fun applyTransform(first: Float, second: Float, transform: Transform)

    abstract fun namesFor(clazz: Class<*>): Array<String>?

    abstract fun supports(clazz: Class<*>): Boolean

    abstract fun onEvent(event: Event)

    abstract fun accept(value: Any?)

    companion object {

        // Each flag is set once its search has run, even if the search failed, so a missing member
        // is never searched for again; the matching field then stays null.
        var menuKeyMethodLookedUp = false
        var onMenuKeyEventMethod: Method? = null
        var onKeyListenerLookedUp = false
        var onKeyListenerField: Field? = null

        fun wrapCompat(input: n01): i01 {
            return i01(input)
        }

        fun convertDuration(duration: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
            // The work is done by the target unit's javaUnit.convert, which is given the source
            // unit's javaUnit.
            return targetUnit.javaUnit.convert(duration, sourceUnit.javaUnit)
        }

        fun createDatabase(
            corruptionHandler: CorruptionHandler?,
            migrations: List<*>,
            scope: CoroutineScope,
            produceFile: PathProvider
        ): DataStore {
            val ph = StorageFactory(1, produceFile)
            // With no handler supplied, corruption goes to a NoOpErrorHandler.
            val errorHandler: ErrorHandler = corruptionHandler ?: NoOpErrorHandler()
            // All migrations go into one holder, so the store always gets a one-element list.
            val list = listOf(MigrationsHolder(migrations, null))
            return DataStore(DataStoreImpl(ph, list, errorHandler, scope))
        }

        @JvmStatic
        fun dpToPx(dp: Float, context: Activity): Int {
            val scale = context.resources.displayMetrics.density
            // Adding 0.5 before truncating rounds positive results to the nearest pixel; for
            // example, 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5.
            return (dp * scale + 0.5f).toInt()
        }

        fun unwrapResult(result: Any?): Result<Any?> {
            // Any other value, null included, becomes a success.
            return if (result is CompletedExceptionally) {
                Result.failure(result.cause)
            } else Result.success(result)
        }

        // This returns true only below API 28, and only when a view reference is stored for this
        // key code. The result is true even if the view is gone or no listener took the event. The
        // manager is created on first use and kept in the view's tag.
        fun handleUnhandledKeyEvent(view: View, event: KeyEvent): Boolean {
            val tags = UnhandledKeys.tags
            var handled = false
            // Unhandled key events are only tracked here before API 28
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                val managers = UnhandledKeyManager.managers
                var manager = view.getTag(R.id.tag_unhandled_key_event_manager) as UnhandledKeyManager?
                if (manager == null) {
                    manager = UnhandledKeyManager()
                    manager.listenerViews = null
                    manager.keyViews = null
                    manager.lastEvent = null
                    view.setTag(R.id.tag_unhandled_key_event_manager, manager)
                }
                val lastEvent = manager.lastEvent
                // The weak reference is compared by identity, so the same event object reaching
                // this manager again is skipped and gives false.
                if (lastEvent == null || lastEvent.get() !== event) {
                    manager.lastEvent = WeakReference(event)
                    if (manager.keyViews == null) {
                        manager.keyViews = SparseArray()
                    }
                    val keyViews = manager.keyViews!!
                    var targetView: WeakReference<*>? = null
                    // On key up the stored entry is removed, so the mapping ends with the release;
                    // for other actions it is only read.
                    if (event.action == KeyEvent.ACTION_UP) {
                        val index = keyViews.indexOfKey(event.keyCode)
                        if (index >= 0) {
                            targetView = keyViews.valueAt(index) as WeakReference<*>?
                            keyViews.removeAt(index)
                        }
                    }
                    // If the index was negative, this lookup also finds nothing and targetView
                    // stays null.
                    if (targetView == null) {
                        targetView = keyViews.get(event.keyCode) as WeakReference<*>?
                    }
                    if (targetView != null) {
                        val current = targetView.get() as View?
                        if (current != null && current.isAttachedToWindow) {
                            val listeners = current.getTag(R.id.tag_unhandled_key_listeners) as ArrayList<*>?
                            if (listeners != null) {
                                // Last added first, until one of them handles the event.
                                var last = listeners.size - 1
                                // With listeners [A, B, C], C is asked first, then B, then A, and
                                // the loop stops at the first that returns true.
                                while (last >= 0 && !(listeners[last] as ViewCompat.OnUnhandledKeyEventListenerCompat).onUnhandledKeyEvent(current, event)) {
                                    last--
                                }
                            }
                        }
                        handled = true
                    }
                }
            }
            return handled
        }

        // A null component always gives false. On API 28 and above the component alone decides.
        // Below that, the window callback's type chooses the Activity path, the Dialog path or the
        // fallback at the end.
        fun dispatchKeyEventCompat(
            manager: KeyEventComponent?,
            view: View?,
            window: Window.Callback?,
            event: KeyEvent
        ): Boolean {
            if (manager == null) {
                return false
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return manager.dispatchKeyEvent(event)
            }
            if (window is Activity) {
                val activity = window
                // The activity is told about the user interaction before any dispatch is tried.
                activity.onUserInteraction()
                val win = activity.window
                if (win.hasFeature(Window.FEATURE_ACTION_BAR)) {
                    val ab = activity.actionBar
                    // This only applies to key code 82, and only when the window has the action
                    // bar feature and an action bar exists.
                    if (event.keyCode == 82 && ab != null) {
                        // The menu key handler is looked up once by reflection
                        if (!menuKeyMethodLookedUp) {
                            try {
                                onMenuKeyEventMethod = ab.javaClass.getMethod("onMenuKeyEvent", KeyEvent::class.java)
                            } catch (ignored: NoSuchMethodException) {
                            }
                            menuKeyMethodLookedUp = true
                        }
                        if (onMenuKeyEventMethod != null) {
                            try {
                                val result = onMenuKeyEventMethod!!.invoke(ab, event)
                                // Only a true result ends dispatch here; null, false or an
                                // exception fall through to the window.
                                if (result != null && result as Boolean) {
                                    return true
                                }
                            } catch (ignored: IllegalAccessException) {
                            } catch (ignored: InvocationTargetException) {
                            }
                        }
                    }
                }
                // The order is the window, then the unhandled-key listeners on the decor view,
                // then KeyEvent.dispatch with the activity as receiver. The dispatcher state is
                // null if there is no decor view.
                return if (win.superDispatchKeyEvent(event)) {
                    true
                } else UnhandledKeys.dispatchUnhandledKeyEvent(win.decorView, event) || event.dispatch(activity, win.decorView?.keyDispatcherState, activity)
            }
            if (window is Dialog) {
                val dialog = window
                if (!onKeyListenerLookedUp) {
                    try {
                        // The listener is read from Dialog's private field, which is made
                        // accessible once here.
                        onKeyListenerField = Dialog::class.java.getDeclaredField("mOnKeyListener")
                        onKeyListenerField!!.isAccessible = true
                    } catch (ignored: NoSuchFieldException) {
                    }
                    onKeyListenerLookedUp = true
                }
                var listener: DialogInterface.OnKeyListener? = null
                if (onKeyListenerField != null) {
                    try {
                        listener = onKeyListenerField!!.get(dialog) as DialogInterface.OnKeyListener?
                    } catch (ignored: IllegalAccessException) {
                    }

                }
                // The dialog's own key listener gets the first chance to take the event.
                return if (listener != null && listener.onKey(dialog, event.keyCode, event)) {
                    true
                } else {
                    // The double-bang throws if the dialog has no window.
                    val win = dialog.window!!
                    if (win.superDispatchKeyEvent(event)) {
                        true
                    } else UnhandledKeys.dispatchUnhandledKeyEvent(win.decorView, event) || event.dispatch(dialog, win.decorView?.keyDispatcherState, dialog)
                }
            }
            // For any other callback, listeners on the given view come first, then the component.
            return if (view != null && UnhandledKeys.dispatchUnhandledKeyEvent(view, event)) true else manager.dispatchKeyEvent(event)
        }

        fun forClassSimpleName(clazz: Class<*>): ai1 {
            val vm = System.getProperty("java.vm.name")
            // If the property is missing, the nullable equals returns false, so the second value
            // is used.
            return if (vm.equals("Dalvik", ignoreCase = true)) {
                ai1(clazz.simpleName, 0)
            } else {
                ai1(clazz.simpleName, 1)
            }
        }

        fun createStoreManager(lifecycleOwner: LifecycleOwner): StoreManager {
            // The owner must also be a ViewModelStoreOwner, or the cast throws ClassCastException.
            return StoreManager(lifecycleOwner, (lifecycleOwner as ViewModelStoreOwner).viewModelStore)
        }

        fun startWithDefaults(
            launcher: Launcher,
            onCancelling: Boolean,
            handler: Options,
            mask: Int
        ): Handle {
            // Bit 1 replaces the given flag with false, bit 2 sets the second flag
            val cancelling = if ((mask and 1) != 0) false else onCancelling
            val immediate = (mask and 2) != 0
            return (launcher as StarterImpl).start(cancelling, immediate, handler)
        }

        fun dispatchResume(
            task: DispatchedTask,
            delegate: Continuation<Any?>,
            undispatched: Boolean
        ) {
            // The state is taken once, and the exception check decides between failure and
            // success.
            val state = task.takeState()
            val exception = task.getExceptionalResult(state)
            val result: Result<Any?> = if (exception != null) {
                Result.failure(exception)
            } else {
                Result.success(task.getSuccessfulResult(state))
            }
            // The undispatched path resumes the inner continuation directly on the current thread,
            // with the context's thread elements installed around the call.
            if (undispatched) {
                val dpc = delegate as DispatchedContinuation<Any?>
                val continuation = dpc.continuation
                val undispatchedCompletion: UndispatchedCompletion?
                val context = continuation.context
                val oldValue = ThreadContext.updateThreadContext(context, dpc.countOrElement)
                // UNDEFINED means nothing was installed, so there is no completion to consult.
                undispatchedCompletion = if (oldValue !== ThreadContext.UNDEFINED)
                    Checks.updateUndispatchedCompletion(continuation, context, oldValue)
                else
                    null
                try {
                    continuation.resumeWith(result)
                } finally {
                    // Running in finally means the old value is restored even when resumeWith
                    // throws, unless the completion says the context must stay.
                    if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContextOnExit()) {
                        ThreadContext.restoreThreadContext(context, oldValue)
                    }
                }
            } else {
                delegate.resumeWith(result)
            }
        }

        // Only 1 and 2 count; 0, 3 or any other value gives false.
        fun isActiveState(state: Int) = state == 1 || state == 2

    }
}
