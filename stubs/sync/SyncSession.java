package sync;

import config.SessionState;

/** Stand-in for the ads SDK's internal sync session, written from its callers (app.ads.SessionHolder). */
public class SyncSession {
    public final SessionState state = new SessionState();
    public boolean paused;

    public void pause() {
        paused = true;
    }
}
