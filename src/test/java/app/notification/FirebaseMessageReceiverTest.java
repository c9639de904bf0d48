/*
 * Robolectric tests for FirebaseMessageReceiver. Each test delivers a Bundle of message extras by
 * starting the service with an Intent, then inspects what the shadow NotificationManager holds.
 * They check the posted notification's channel, title, markup-free body, flags, icon, sound,
 * vibration pattern and launch target. They also check which extras count as data, that
 * transport-only messages post nothing, and that a later message replaces an earlier one.
 */
package app.notification;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Bundle;

import java.util.Collections;

import messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import shaker.kecrekan.instrument.BeforeSplashScreen;
import shaker.kecrekan.instrument.R;
import sound.recorder.widget.notification.FirebaseMessageReceiver;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessageReceiverTest {
    /**
     * Expects an even count of arguments, alternating key then value, all stored as strings.
     */
    private static Bundle message(String... pairs) {
        Bundle extras = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            extras.putString(pairs[i], pairs[i + 1]);
        }
        return extras;
    }

    private static ShadowNotificationManager deliver(Bundle extras) {
        // create() then startCommand(0, 1) drives the service through one start, so the receiver
        // reads the extras from the Intent.
        Robolectric.buildService(FirebaseMessageReceiver.class, new Intent().putExtras(extras)).create().startCommand(0, 1);
        Context context = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private static String title(Notification n) {
        return n.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    @Test
    public void notificationPartIsPostedOnTheChannel() {
        ShadowNotificationManager manager = deliver(message("gcm.notification.title", "Hi", "gcm.notification.body", "<b>New</b> songs"));

        Notification n = manager.getNotification(0);
        // A separate, uncreated instance is built only to read its channelId, which must match
        // both the notification and the one registered channel.
        String channelId = Robolectric.buildService(FirebaseMessageReceiver.class).get().channelId;
        assertEquals(channelId, n.getChannelId());
        assertEquals(channelId, manager.getNotificationChannels().get(0).getId());
        assertEquals("Hi", title(n));
        // The <b> markup in the body is dropped, leaving plain text.
        assertEquals("New songs", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        int flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONLY_ALERT_ONCE;
        // Masking with the two flags means only these must be set, whatever else is on.
        assertEquals(flags, n.flags & flags);
        assertEquals(R.drawable.ic_baseline_notifications_active_24, n.getSmallIcon().getResId());
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), n.sound);
        assertArrayEquals(new long[] {1000, 1000, 1000, 1000, 1000}, n.vibrate);
        // The content PendingIntent's saved intent must target BeforeSplashScreen.
        assertEquals(BeforeSplashScreen.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void dataIsTheStringExtrasLessTransportKeys() {
        Bundle extras = message("score", "5", "from", "server", "google.sent_time", "1", "gcm.message_id", "m", "collapse_key", "k");
        extras.putInt("count", 3);
        RemoteMessage message = new RemoteMessage(extras);
        // onMessageReceived is called directly so the RemoteMessage can be inspected afterwards.
        // Only score survives: from, google.sent_time, gcm.message_id and collapse_key are
        // dropped, and the int extra is not a string.
        Robolectric.buildService(FirebaseMessageReceiver.class).create().get().onMessageReceived(message);
        assertEquals(Collections.singletonMap("score", "5"), message.data);

        // Data without a notification part posts with no title and no text.
        Notification n = deliver(message("score", "5")).getNotification(0);
        // The missing title and body come out as empty strings, not null.
        assertEquals("", title(n));
        assertEquals("", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void onlyTransportKeysPostNothing() {
        // With only transport keys there is neither data nor a notification part, and size()
        // reports zero posted.
        assertEquals(0, deliver(message("from", "server", "message_type", "gcm", "google.c.a.e", "1")).size());
    }

    @Test
    public void laterMessageReplacesTheEarlier() {
        deliver(message("gcm.notification.title", "First"));
        ShadowNotificationManager manager = deliver(message("gcm.notification.title", "Second"));
        // Only one notification remains after two posts, and it carries the second title, so the
        // second replaced the first.
        assertEquals(1, manager.size());
        assertEquals("Second", title(manager.getNotification(0)));
    }
}
