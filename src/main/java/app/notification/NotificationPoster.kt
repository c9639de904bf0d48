/*
 * Turns a received remote message into a system notification. On first use it fills the message's
 * data map from the string extras of its bundle, skipping reserved keys. If there is data or a
 * notification part, it builds a notification with the default sound, vibration, an icon and a tap
 * action that opens BeforeSplashScreen. On API 26 and above it creates the receiver's channel,
 * then posts the notification under id 0, so each post replaces the one before.
 */
package app.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import notifycompat.NotificationBuilder

import messaging.RemoteMessage

import collections.ArrayMap

import shaker.kecrekan.instrument.BeforeSplashScreen
import shaker.kecrekan.instrument.R

import sound.recorder.widget.notification.FirebaseMessageReceiver

/**
 * The receiver acts as the Context for the intent, the PendingIntent and the system service, and
 * it also supplies the channel id.
 */
class NotificationPoster(val message: RemoteMessage, private val firebaseMessageReceiver: FirebaseMessageReceiver) {

    fun post() {
        // The data map is built once from the bundle's string extras
        if (message.data == null) {
            val data = ArrayMap<String, String>()
            val bundle = message.bundle
            for (key in bundle.keySet()) {
                val value = bundle[key]
                if (value is String) {
                    // For example, "google.sent_time" and "from" are skipped, while "score" is
                    // kept; values that are not strings are never imported.
                    val shouldBeImported = !key.startsWith("google.") && !key.startsWith("gcm.") && key != "from" && key != "message_type" && key != "collapse_key"
                    if (shouldBeImported) {
                        data.put(key, value)
                    }
                }
            }
            message.data = data
        }
        // When the data map is empty and there is no notification part, nothing is posted.
        if (!message.data!!.isEmpty() || message.notification != null) {
            // With no notification part, title and body are left empty.
            val title = message.notification?.title.orEmpty()
            val body = message.notification?.body.orEmpty()
            val channelId = firebaseMessageReceiver.channelId
            try {
                // A tap opens the app at its launcher screen.
                val intent = Intent(firebaseMessageReceiver, BeforeSplashScreen::class.java)

                // CLEAR_TOP removes activities above an existing instance of the target screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                val contentIntent: PendingIntent
                // FLAG_IMMUTABLE is only added from API 23 on. With request code 0 and
                // UPDATE_CURRENT, every post reuses the same PendingIntent and updates its extras.
                contentIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.getActivity(
                        firebaseMessageReceiver,
                        0,
                        intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                ) else PendingIntent.getActivity(firebaseMessageReceiver, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val builder = NotificationBuilder(firebaseMessageReceiver.applicationContext, channelId)
                val notification = builder.notification
                builder.setFlag(Notification.FLAG_AUTO_CANCEL, true)
                builder.contentText = NotificationBuilder.fromHtml(body)
                notification.sound = soundUri
                notification.audioStreamType = Notification.STREAM_DEFAULT
                notification.audioAttributes = AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
                notification.icon = R.drawable.ic_baseline_notifications_active_24
                builder.contentTitle = NotificationBuilder.fromHtml(title)
                // In an Android vibration pattern the first value is a delay, so this waits 1 s,
                // then alternates 1 s on and 1 s off.
                notification.vibrate = longArrayOf(1000, 1000, 1000, 1000, 1000)
                builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true)
                builder.contentIntent = contentIntent
                val notificationManager = firebaseMessageReceiver.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The channel setup runs before the channel is registered; registering an id
                    // that already exists does not recreate it.
                    NotificationChannels.ensureInitialized()
                    notificationManager.createNotificationChannel(NotificationChannels.createChannel(channelId))
                }
                // The fixed id 0 makes every new message overwrite the previous notification.
                notificationManager.notify(0, builder.build())
            } catch (e: Exception) {
                // Any failure only logs its cause, and no notification is shown.
                Log.e("NotificationPoster", "Could not post the notification", e)
            }
        }
    }
}
