/*
 * Turns a broadcast naming a time of day into a habit reminder that opens MainActivity. onReceive
 * parses the "KEY_TYPE" extra into TimeOfDay and builds a PendingIntent carrying a
 * "notification_from" extra. It records the type under "has_habit_notification", then picks a
 * random title and message for that type. The type's name serves as the channel id, and its hash
 * serves as the notification id.
 */
package life.enerjoy.alarm.alarm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import life.enerjoy.alarm.R
import app.common.AppResources as StringResolver
import kotlin.random.Random
import life.enerjoy.alarm.main.MainActivity
import bb.Preferences
import app.AppInstance
import t2.NotificationBuilder

class DoHabitReceiver : BroadcastReceiver() {
    /**
     * Constant names must match the KEY_TYPE extra exactly, and ordinal is the PendingIntent
     * request code, so reordering constants changes those codes.
     */
    enum class TimeOfDay {
        Morning,
        Mid,
        Evening
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // FLAG_IMMUTABLE is only added from API 23 on; older devices get FLAG_UPDATE_CURRENT
        // alone.
        val flag: Int = if (Build.VERSION.SDK_INT >= 23) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // A missing extra or an unmatched name ends onReceive before any preference write or
        // notification; valueOf is case-sensitive, so "morning" throws and is dropped.
        val type = intent?.getStringExtra("KEY_TYPE")?.let {
            try {
                TimeOfDay.valueOf(it)
            } catch (e: Exception) {
                null
            }
        } ?: return

        // One request code per time of day keeps a separate PendingIntent for each, so
        // FLAG_UPDATE_CURRENT only refreshes "notification_from" for the same time of day.
        val pendingIntent = PendingIntent.getActivity(
            AppInstance.instance(),
            type.ordinal,
            Intent(AppInstance.instance(), MainActivity::class.java).apply {
                // Together these flags clear any existing task of the app, so MainActivity starts
                // as the root of a new task.
                this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                val from = when (type) {
                    TimeOfDay.Morning -> "notification_from_morning"
                    TimeOfDay.Mid -> "notification_from_mid"
                    TimeOfDay.Evening -> "notification_from_evening"
                }
                this.putExtra("notification_from", from)
            },
            flag
        )
        val manager = AppInstance.instance().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        when (type) {
            TimeOfDay.Morning -> Preferences.put("has_habit_notification", "type", "morning")
            TimeOfDay.Mid -> Preferences.put("has_habit_notification", "type", "mid")
            TimeOfDay.Evening -> Preferences.put("has_habit_notification", "type", "evening")
        }
        val titleKey = when (type) {
            // Random.nextInt() may be negative and Kotlin's % keeps the dividend's sign, so the
            // remainder spans -2..2; only 1 and 2 pick variants 2 and 3, while 0, -1 and -2 give
            // variant 1, e.g. -7 % 3 = -1 yields title_1.
            TimeOfDay.Morning -> when (Random.nextInt() % 3) {
                1 -> R.string.notification_click_do_9_title_2
                2 -> R.string.notification_click_do_9_title_3
                else -> R.string.notification_click_do_9_title_1
            }
            TimeOfDay.Mid -> when (Random.nextInt() % 3) {
                1 -> R.string.notification_click_do_13_title_2
                2 -> R.string.notification_click_do_13_title_3
                else -> R.string.notification_click_do_13_title_1
            }
            TimeOfDay.Evening -> when (Random.nextInt() % 3) {
                1 -> R.string.notification_click_do_20_title_2
                2 -> R.string.notification_click_do_20_title_3
                else -> R.string.notification_click_do_20_title_1
            }
        }
        val title = StringResolver.getString(titleKey)
        // The message is drawn separately from the title, so any title can pair with any message
        // of the same time of day.
        val contentKey = when (type) {
            TimeOfDay.Morning -> when (Random.nextInt() % 3) {
                1 -> R.string.notification_click_do_9_message_2
                2 -> R.string.notification_click_do_9_message_3
                else -> R.string.notification_click_do_9_message_1
            }
            TimeOfDay.Mid -> when (Random.nextInt() % 3) {
                1 -> R.string.notification_click_do_13_message_2
                2 -> R.string.notification_click_do_13_message_3
                else -> R.string.notification_click_do_13_message_1
            }
            TimeOfDay.Evening -> when (Random.nextInt() % 3) {
                1 -> R.string.notification_click_do_20_message_2
                2 -> R.string.notification_click_do_20_message_3
                else -> R.string.notification_click_do_20_message_1
            }
        }
        val content = StringResolver.getString(contentKey)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is the type name, giving at most three channels, and the randomly
            // chosen title and message become the channel's name and description.
            val channel = NotificationChannel(
                type.name,
                title,
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = content
            }
            manager.createNotificationChannel(channel)
        }

        val notifyBuilder = NotificationBuilder(AppInstance.instance(), type.name).apply {
            notification.icon = R.mipmap.ic_launcher
            // title and text are capped at 5120 characters
            this.title = if (title.length > 5120) title.subSequence(0, 5120) else title
            text = if (content.length > 5120) content.subSequence(0, 5120) else content
            contentIntent = pendingIntent
            prepare()
            number = 0
        }
        // An id derived from the type name makes a later reminder for the same time of day replace
        // the earlier one, while different times of day stay side by side.
        manager.notify(type.name.hashCode(), notifyBuilder.build())
    }
}
