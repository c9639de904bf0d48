/*
 * Pairs a SyncSession with its SessionCallback. setRunning is called for each holder by
 * SessionBroadcaster: under the session's own lock it sets the running flag on the session's state
 * and pauses the session when it is told to stop.
 */
package app.ads;

import callbacks.SessionCallback;

import sync.SyncSession;

import config.ConfigSource;
import config.SessionState;

public final class SessionHolder {
    public final SyncSession session;
    public final SessionCallback listener;

    public SessionHolder(ConfigSource plugin, ConfigSource sdkInfo, ConfigSource callback, SyncSession session, SessionCallback listener) {
        this.session = session;
        this.listener = listener;
    }

    public final void setRunning(boolean isRunning) {
        SyncSession current = this.session;
        // Locking the session keeps the flag write and the pause together, so another thread
        // synchronizing on the same session sees both or neither.
        synchronized (current) {
            ((SessionState) current.state).running = isRunning;
            if (!isRunning) {
                // Only a stop pauses. Setting running back to true just sets the flag and does not
                // resume anything here.
                current.pause();
            }
        }
    }
}
