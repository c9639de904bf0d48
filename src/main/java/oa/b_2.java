package oa;

/** Holds the listener of the song player that is playing; p(null) clears it when the player goes. */
public final class b_2 {
    public static Object listener;

    private b_2() {
    }

    public static void p(Object playerListener) {
        listener = playerListener;
    }
}
