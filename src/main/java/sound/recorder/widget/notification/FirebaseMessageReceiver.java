package sound.recorder.widget.notification;

import app.notification.NotificationPoster;
import messaging.MessagingService;
import messaging.RemoteMessage;

/**
 * The app's message service: each incoming message is posted as a notification on channelId.
 */
public class FirebaseMessageReceiver extends MessagingService {
    public final String channelId = "notification_channel";

    @Override
    public void onMessageReceived(RemoteMessage message) {
        new NotificationPoster(message, this).post();
    }
}
