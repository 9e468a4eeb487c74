package t2

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * AndroidX NotificationCompat.Builder under a partly renamed compiled name (the fields v2.n_2 calls
 * s/f/g/j): notification (its small icon), title, text, contentIntent, number (the priority field, n_2.j);
 * prepare() sets auto-cancel (n_2.c(true)).
 */
class NotificationBuilder(context: Context, channelId: String) : NotificationCompat.Builder(context, channelId) {
    inner class Fields {
        var icon: Int = 0
            set(value) {
                field = value
                setSmallIcon(value)
            }
    }

    val notification = Fields()

    var title: CharSequence? = null
        set(value) {
            field = value
            setContentTitle(value)
        }

    var text: CharSequence? = null
        set(value) {
            field = value
            setContentText(value)
        }

    var contentIntent: PendingIntent? = null
        set(value) {
            field = value
            setContentIntent(value)
        }

    var number: Int = NotificationCompat.PRIORITY_DEFAULT
        set(value) {
            field = value
            priority = value
        }

    fun prepare(): NotificationCompat.Builder = setAutoCancel(true)
}
