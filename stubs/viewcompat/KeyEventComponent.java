package viewcompat;

import android.view.KeyEvent;

import androidx.core.view.KeyEventDispatcher;

/** Stand-in name for androidx.core's KeyEventDispatcher.Component; dispatchKeyEvent is its superDispatchKeyEvent. */
public interface KeyEventComponent extends KeyEventDispatcher.Component {
    default boolean dispatchKeyEvent(KeyEvent event) {
        return superDispatchKeyEvent(event);
    }
}
