package callbacks;

/** Stand-in for the ads SDK's internal session callback type, written from its callers (app.ads.SessionHolder, which calls nothing on it). */
public interface SessionCallback {
}
