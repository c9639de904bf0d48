// Stand-in for the push transport's message (Firebase Cloud Messaging is not rebuilt): the
// extras a message arrived with, the data map NotificationPoster makes from them, and the
// notification part the transport reads from its "gcm.notification.*" keys.
package messaging;

import android.os.Bundle;

import java.util.Map;

public final class RemoteMessage {
    public final Bundle bundle;

    /** Built once from bundle by NotificationPoster; null until then. */
    public Map<String, String> data;

    /** Null when the message carries no title and no body. */
    public final Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
        String title = bundle.getString("gcm.notification.title");
        String body = bundle.getString("gcm.notification.body");
        notification = title == null && body == null ? null : new Notification(title, body);
    }

    public static final class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
