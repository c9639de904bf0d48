package app.ads;

import java.util.HashMap;
import java.util.Random;

/** Stand-in for the ads SDK's internal session registry, written from its callers (SessionBroadcaster): the registered session holders. */
public final class SessionRegistry {
    public static final Random random = new Random();
    /** Holders by session id; guarded by SessionRegistry.class. */
    public static final HashMap<String, SessionHolder> holders = new HashMap<>();
}
