package viewcompat;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import shaker.kecrekan.instrument.R;

/**
 * Stand-in for androidx.core's unhandled-key dispatch before API 28 (ViewCompat's
 * dispatchUnhandledKeyEventBeforeCallback), over the listeners ViewCompat.addOnUnhandledKeyEventListener
 * keeps in a view's tag.
 */
public final class UnhandledKeys {
    /** The view tags used: [0] a root's UnhandledKeyManager, [1] a view's listener list. */
    public static final int[] tags = {R.id.tag_unhandled_key_event_manager, R.id.tag_unhandled_key_listeners};

    private UnhandledKeys() {
    }

    /**
     * Offers the event to the views under root that have listeners; the view consuming a key-down
     * (not a modifier) is recorded in root's manager for the key's later events.
     */
    public static boolean dispatchUnhandledKeyEvent(View root, KeyEvent event) {
        View consumer = consumer(root, event);
        if (consumer != null && event.getAction() == KeyEvent.ACTION_DOWN && !KeyEvent.isModifierKey(event.getKeyCode())) {
            UnhandledKeyManager manager = (UnhandledKeyManager) root.getTag(tags[0]);
            if (manager == null) {
                manager = new UnhandledKeyManager();
                root.setTag(tags[0], manager);
                UnhandledKeyManager.managers.add(new WeakReference<>(root));
            }
            if (manager.keyViews == null) {
                manager.keyViews = new SparseArray<>();
            }
            manager.keyViews.put(event.getKeyCode(), new WeakReference<>(consumer));
        }
        return consumer != null;
    }

    /** Children last-added first, then the view itself, its listeners last-added first. */
    private static View consumer(View view, KeyEvent event) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View consumer = consumer(group.getChildAt(i), event);
                if (consumer != null) {
                    return consumer;
                }
            }
        }
        ArrayList<?> listeners = (ArrayList<?>) view.getTag(tags[1]);
        if (listeners != null) {
            for (int i = listeners.size() - 1; i >= 0; i--) {
                if (((ViewCompat.OnUnhandledKeyEventListenerCompat) listeners.get(i)).onUnhandledKeyEvent(view, event)) {
                    return view;
                }
            }
        }
        return null;
    }
}
