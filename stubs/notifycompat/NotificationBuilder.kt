package notifycompat

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.text.Spanned
import androidx.core.app.NotificationCompat
import androidx.core.text.HtmlCompat

/**
 * NotificationCompat.Builder as NotificationPoster uses it: title, text and content intent as
 * properties, and a [notification] whose icon, sound, audio attributes, vibration and flags the
 * caller sets directly and build() carries into the built notification. (Kotlin, because the
 * properties' setters must not clash with the builder's own setters.)
 */
class NotificationBuilder(context: Context, channelId: String) : NotificationCompat.Builder(context, channelId) {
    @JvmField
    val notification = Notification()

    var contentTitle: CharSequence? = null
        @JvmName("putContentTitle") set(value) {
            field = value
            setContentTitle(value)
        }

    var contentText: CharSequence? = null
        @JvmName("putContentText") set(value) {
            field = value
            setContentText(value)
        }

    var contentIntent: PendingIntent? = null
        @JvmName("putContentIntent") set(value) {
            field = value
            setContentIntent(value)
        }

    fun setFlag(mask: Int, value: Boolean) {
        notification.flags = if (value) notification.flags or mask else notification.flags and mask.inv()
    }

    override fun build(): Notification {
        setSmallIcon(notification.icon)
        val built = super.build()
        built.flags = built.flags or notification.flags
        built.sound = notification.sound
        built.audioStreamType = notification.audioStreamType
        built.audioAttributes = notification.audioAttributes
        built.vibrate = notification.vibrate
        return built
    }

    companion object {
        @JvmStatic
        fun fromHtml(text: String): Spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
