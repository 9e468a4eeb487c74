package v2

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * AndroidX NotificationCompat.Builder under its compiled name, with the fields and calls the
 * notification code uses (through the builder's setters): s the notification (its small icon), f the content text, g the content
 * intent, j the priority; d sets the title, c auto-cancel, a builds; b limits a text's length.
 */
@Suppress("ClassName")
class n_2(context: Context, channelId: String) : NotificationCompat.Builder(context, channelId) {
    /** The notification's fields the code sets (its small icon). */
    inner class Fields {
        var icon: Int = 0
            set(value) {
                field = value
                setSmallIcon(value)
            }
    }

    val s = Fields()

    var f: CharSequence? = null
        set(value) {
            field = value
            setContentText(value)
        }

    var g: PendingIntent? = null
        set(value) {
            field = value
            setContentIntent(value)
        }

    var j: Int = NotificationCompat.PRIORITY_DEFAULT
        set(value) {
            field = value
            setPriority(value)
        }

    fun d(title: CharSequence?): NotificationCompat.Builder = setContentTitle(title)

    fun c(autoCancel: Boolean): NotificationCompat.Builder = setAutoCancel(autoCancel)

    fun a(): Notification = build()

    companion object {
        /** The text cut to the builder's limit of 5 * 1024 characters (limitCharSequenceLength). */
        @JvmStatic
        fun b(text: CharSequence?): CharSequence? =
            if (text != null && text.length > 5 * 1024) text.subSequence(0, 5 * 1024) else text
    }
}
