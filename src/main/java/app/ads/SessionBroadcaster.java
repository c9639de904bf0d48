/*
 * Receives a running or stopped state change and pushes it to every SessionHolder in
 * SessionRegistry.holders. It walks the map while holding the SessionRegistry class lock, so code
 * that changes the map under the same lock cannot do so mid-loop.
 */
package app.ads;

import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import v4.StateChangeListener;

public final class SessionBroadcaster implements StateChangeListener {
    public static final AtomicReference listenerRef = new AtomicReference();

    public SessionBroadcaster() {}

    @Override
    public final void onStateChanged(boolean isRunning) {
        // Reading the field makes sure the registry is initialised before locking on it.
        Random random = SessionRegistry.random;
        // Each holder then takes its own session lock inside this one, so the registry lock is
        // always taken first on this path.
        synchronized (SessionRegistry.class) {
            Iterator value = SessionRegistry.holders.values().iterator();
            while (value.hasNext()) {
                ((SessionHolder) value.next()).setRunning(isRunning);
            }
        }
    }
}
