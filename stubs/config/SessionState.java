package config;

/** Stand-in for the ads SDK's internal session state, written from its callers (app.ads.SessionHolder). */
public final class SessionState {
    public volatile boolean running;
}
