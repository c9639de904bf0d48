package viewcompat;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Stand-in for androidx.core's ViewCompat.UnhandledKeyEventManager (before API 28): kept in a root
 * view's tag, it records which view consumed each key so the key's later events reach it.
 */
public class UnhandledKeyManager {
    /** The root views that have been given a manager by UnhandledKeys. */
    public static final ArrayList<WeakReference<View>> managers = new ArrayList<>();

    public WeakHashMap<View, Boolean> listenerViews;
    /** Key code to the view that consumed its key-down. */
    public SparseArray<WeakReference<View>> keyViews;
    /** The event last seen by CompatKeyDispatcher.handleUnhandledKeyEvent. */
    public WeakReference<KeyEvent> lastEvent;
}
