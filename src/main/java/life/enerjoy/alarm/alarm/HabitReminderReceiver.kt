/*
 * Posts a reminder notification for one habit when this broadcast arrives. onReceive takes the
 * habit name from the KEY_HABIT_NAME extra and opens routine.db only long enough to look the habit
 * up by today's index and that name. It passes a habit whose end date has been reached to
 * HabitManager.handleExpiredHabit. It then posts a notification only if the habit is due today.
 */
package life.enerjoy.alarm.alarm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import app.AppInstance

import app.context.AppContext

import app.util3.DateUtils

import life.enerjoy.alarm.R

import habit.HabitManager

import life.enerjoy.alarm.main.MainActivity
import life.enerjoy.alarm.routine.db.AppDatabase

import androidx.room.Room

import androidx.core.app.NotificationCompat

class HabitReminderReceiver : BroadcastReceiver() {
    public override fun onReceive(context: Context, intent: Intent?) {
        val clock = AppInstance.instance()
        // The tap opens MainActivity in a fresh task, because CLEAR_TASK with NEW_TASK drops the
        // task's existing activities.
        val pending = PendingIntent.getActivity(
            clock,
            0,
            Intent(AppInstance.instance(), MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            },
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val manager = AppInstance.instance()
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Without a habit name the receiver returns before opening the database.
        val stringExtra = intent?.getStringExtra("KEY_HABIT_NAME") ?: return
        val room = Room
            .databaseBuilder(AppContext.get(), AppDatabase::class.java, "routine.db")
            .allowMainThreadQueries()
            .build()
        val dao = room
            .habitDao()
        val clockByWheel = DateUtils
        val habit = dao.findHabit(clockByWheel.getTodayIndex(), stringExtra)
        // The database is closed before any later step, so everything below works only on the
        // returned habit object.
        room.close()
        if (null == habit) {
            return
        }
        val day = clockByWheel.getTodayIndex()
        // A habit ending today (endDate == day) already counts as expired, yet it is still
        // notified below if isDueOn(day) holds.
        if (habit.endDate <= day) {
            HabitManager.handleExpiredHabit(habit)
        }
        if (!habit.isDueOn(day)) {
            return
        }
        // The habit name serves as channel id, name and description, so each distinct name gets
        // its own channel.
        val channel = NotificationChannel(
            stringExtra,
            stringExtra,
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            description = stringExtra
        }
        manager.createNotificationChannel(channel)
        val notification = NotificationCompat.Builder(AppInstance.instance(), stringExtra).apply {
            setSmallIcon(R.mipmap.ic_launcher)
            setContentTitle(context.getString(R.string.app_name))
            setContentText(stringExtra)
            setContentIntent(pending)
            setAutoCancel(true)
            setPriority(0)
        }.build()
        // Using habitTypeID.hashCode() as the id means a later reminder for the same habit type
        // replaces the shown one.
        manager.notify(
            habit.habitTypeID.hashCode(),
            notification
        )
    }
}
