package v4;

/** Stand-in for the ads SDK's internal listener of running/paused changes, written from its callers (app.ads.SessionBroadcaster). */
public interface StateChangeListener {
    void onStateChanged(boolean isRunning);
}
