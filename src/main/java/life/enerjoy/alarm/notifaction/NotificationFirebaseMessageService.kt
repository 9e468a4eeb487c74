/*
 * Receives Firebase Cloud Messaging pushes and decides whether to show a local notification for
 * each one. The JSON in the message's "data" entry is parsed into RemotePushReceiverData and
 * matched to a stored push record by id. The message is dropped if that record is missing, already
 * has a nonzero state, or belongs to a habit that is not checked on today or is skipped today. A
 * message that gets through goes to a handler registered in PushSyncManager.handlers for its type;
 * otherwise it is logged and shown through NotificationHelper, which opens MainActivity on tap.
 * onNewToken stores a refreshed token and asks PushSyncManager to sync it.
 */
package life.enerjoy.alarm.notifaction

import life.enerjoy.alarm.schedule.db.id
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.habit3.HabitRoutineRepository
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import life.enerjoy.alarm.R
import app.util3.Logger2
import life.enerjoy.alarm.main.MainActivity
import app.push.PushSyncManager
import app.push.model.RemotePushReceiverData
import alarm.schedule.repeat.RecordStatus
import app.util3.DateUtils
import androidx.core.app.NotificationCompat
import analytics.EventLogger
import app.context.AppContext

class NotificationFirebaseMessageService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        if (Logger2.enabled) {
            Logger2.instance.d("na remote message:${message.data}")
        }

        // Malformed JSON ends processing quietly. A null result, as when the "data" key is absent,
        // also returns through the elvis.
        val data = try {
            Gson().fromJson(message.data["data"], RemotePushReceiverData::class.java)
        } catch (e: java.lang.Exception) {
            if (Logger2.enabled) {
                Logger2.instance.d(e, "na message data parse error ${message.data}")
            }
            return
        } ?: return

        // A non-numeric recordId becomes -1. In that case a missing record is only logged, whereas
        // a numeric id with no local record is also passed to onMissingRecord with empty
        // callbacks.
        val id = data.recordId.toIntOrNull() ?: -1
        val record = PushSyncManager.database().pushDao().findById(id)
        if (record == null) {
            if (id != -1) {
                PushSyncManager.onMissingRecord(data.recordId, {}, {})
            }
            if (Logger2.enabled) {
                Logger2.instance.d("na no find notification by ${id}")
            }
            return
        } else if (record.state != 0) {
            if (Logger2.enabled) {
                Logger2.instance.d("na notification has shown $record")
            }
            return;
        }

        // Converts record.id to a Long for the habit lookup and uses -1L if the conversion throws.
        val habitId = try {
            record.id.toLong()
        } catch (e: java.lang.Exception) {
            -1L
        }
        val habit = HabitRoutineRepository.database.taskRepository.findHabitById(habitId)
        // With no matching habit the message goes on. With a habit, it goes on only if the habit
        // is checked on today's index and today's record is not Skip. For example, a habit not
        // scheduled today returns at the else branch, and a scheduled but skipped one returns at
        // the Skip check.
        if (habit != null) {
            val dayInfo = DateUtils.getTodayIndex()
            if (habit.isCheckedOn(dayInfo)) {
                val dayRecord = HabitRoutineRepository.database.taskRepository
                    .findRecordByDayAndHabit(dayInfo, habit.id)
                if (dayRecord?.finishStatus == RecordStatus.Skip) {
                    return;
                }
            } else {
                return;
            }
        }

        // A registered handler takes over entirely, so neither the analytics event nor the default
        // notification below happens.
        val override = PushSyncManager.handlers[record.type]
        if (override != null) {
            override.invoke(record.title, record.body, record.id)
            return
        }

        // Each daily/law pair maps to one slot name. Types not listed here are shown without an
        // event.
        when (record.type) {
            "mid_daily", "mid_law" -> EventLogger.logEvent("has_habit_notification", mapOf("type" to "mid", "from" to "remote"))
            "evening_daily", "evening_law" -> EventLogger.logEvent("has_habit_notification", mapOf("type" to "evening", "from" to "remote"))
            "morning_daily", "morning_law" -> EventLogger.logEvent("has_habit_notification", mapOf("type" to "morning", "from" to "remote"))
            "5min", "12hour", "20hour" -> EventLogger.logEvent("no_habit_notification", mapOf("type" to record.type, "from" to "remote"))
            "habit" -> EventLogger.logEvent("habit_notification", mapOf("type" to data.desc, "from" to "remote"))
        }

        // When a habit was found, its name replaces the pushed description as body text. The
        // parsed id, or -1, becomes the notification id, so a later push with the same id replaces
        // the earlier notification.
        NotificationHelper.showNotification(
            data.title,
            habit?.name ?: data.desc,
            id,
            Intent(
                AppContext.get(),
                MainActivity::class.java
            ).apply {
                // Clearing the task makes a tap start MainActivity in a fresh task instead of on
                // top of existing screens.
                this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            },
        )
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        if (Logger2.enabled) {
            Logger2.instance.d("na receive new token")
        }
        PushSyncManager.getSettings().putString("user_token", token)
        PushSyncManager.syncToken()
    }

    object NotificationHelper {
        @JvmStatic
        fun showNotification(
            title: String, desc: String,
            notifyId: Int,
            intent: Intent,
        ) {
            // Request code 0 and the same MainActivity intent make every notification share one
            // PendingIntent. FLAG_UPDATE_CURRENT replaces its extras with the latest intent's, and
            // FLAG_IMMUTABLE stops other apps from changing it.
            val pendingIntent = PendingIntent.getActivity(AppContext.get(), 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            val mNotificationManager = AppContext.get().getSystemService(
                Context.NOTIFICATION_SERVICE) as NotificationManager

            // Create the notification channel
            val nChannel = NotificationChannel(title, title, NotificationManager.IMPORTANCE_DEFAULT)
            // The title serves as channel id, name and description, so each distinct title gets
            // its own channel. Creating an existing channel again does not reset the importance
            // the user chose.
            nChannel.description = title
            mNotificationManager.createNotificationChannel(nChannel)
            val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(AppContext.get(), title)

            val smallIcon = R.mipmap.ic_launcher
            notificationBuilder.setSmallIcon(smallIcon) // Set Small Icon
            notificationBuilder.setContentTitle(title)
            notificationBuilder.setContentText(desc)
            notificationBuilder.setContentIntent(pendingIntent)
            notificationBuilder.setAutoCancel(true)
            val vibrate = 0
            // Priority 0 equals NotificationCompat.PRIORITY_DEFAULT; on systems without channels,
            // the priority rather than the channel importance ranks the notification.
            notificationBuilder.setPriority(vibrate)

            mNotificationManager.notify(notifyId, notificationBuilder.build())

        }
    }
}
