package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The message channel (API 26+), made before each post; creating an existing channel again
 * leaves it as it is.
 */
public final class NotificationChannels {
    private NotificationChannels() {
    }

    /** Called before createChannel; the class keeps no state, so there is nothing to set up. */
    public static void ensureInitialized() {
    }

    /** A channel named by its id, high importance so messages sound and show at once. */
    public static NotificationChannel createChannel(String id) {
        return new NotificationChannel(id, id, NotificationManager.IMPORTANCE_HIGH);
    }
}
