package holder;

/** Holds the listener of the song player that is playing; setListener(null) clears it when the player goes. */
public final class PlayerListenerHolder {
    public static Object listener;

    private PlayerListenerHolder() {
    }

    public static void setListener(Object playerListener) {
        listener = playerListener;
    }
}
