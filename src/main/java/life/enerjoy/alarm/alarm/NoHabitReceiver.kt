/*
 * Shows a local notification whose kind comes from the notification_type extra. onReceive requires
 * non-empty title, content and type extras, then logs an analytics event chosen by the type. Any
 * type other than 20hour, 12hour and 5min must also have a stored reminder record that is active
 * today, and no migration may be running. Daily types take their title and text from Utils, and
 * habit notifications show the habit's name when it loads. The type names both the channel and the
 * notification id.
 */
package life.enerjoy.alarm.alarm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import analytics.EventLogger

import app.AppInstance

import app.util3.DateUtils
import app.util3.Logger2

import life.enerjoy.alarm.R

import app.habit3.HabitRoutineRepository
import data.MigrationManager

import life.enerjoy.alarm.main.MainActivity
import life.enerjoy.alarm.schedule.db.RoomHabit


import reminder.NotificationReminders
import reminder.database

import util.Utils

import androidx.core.app.NotificationCompat

class NoHabitReceiver : BroadcastReceiver() {
    public override fun onReceive(context: Context, intent: Intent?) {
        val clock = AppInstance.instance()
        val pending = PendingIntent.getActivity(
            clock,
            0,
            Intent(AppInstance.instance(), MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                // The opened activity receives notification_from=notification_from_no.
                putExtra("notification_from", "notification_from_no")
            },
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val manager = AppInstance.instance()
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        var name = intent?.getStringExtra("KEY_TITLE")
        var desc = intent?.getStringExtra("KEY_CONTENT")
        val type = intent?.getStringExtra("notification_type")
        if (Logger2.enabled) {
            Logger2.instance
        }
        // If any of the three extras is null or empty, the receiver ends with no event logged and
        // no notification.
        if (name.isNullOrEmpty() || desc.isNullOrEmpty() || type.isNullOrEmpty()) {
            if (Logger2.enabled) {
                Logger2.instance
            }
            return
        }

        var habit: RoomHabit? = null
        when (type) {
            "habit" -> {
                // A habit notification without a related id returns here, before its event is
                // logged.
                var id = intent?.getStringExtra("notification_related_id") ?: return
                // Any failure yields a null habit, including a non-numeric id that makes toLong()
                // throw NumberFormatException. The content extra then stays as the text.
                habit = try {
                    HabitRoutineRepository.database.getTaskDao().findHabitById(id.toLong())
                } catch (e: Exception) {
                    null
                }
                // The logged type is the incoming content text, not the habit name.
                EventLogger.logEvent(
                    "habit_notification",
                    mapOf(
                        "type" to desc,
                        "from" to "local"
                    )
                )
            }
            "morning_law", "morning_daily" -> {
                EventLogger.logEvent(
                    "has_habit_notification",
                    mapOf(
                        "type" to "morning",
                        "from" to "local"
                    )
                )
            }
            "mid_law", "mid_daily" -> {
                EventLogger.logEvent(
                    "has_habit_notification",
                    mapOf(
                        "type" to "mid",
                        "from" to "local"
                    )
                )
            }
            "evening_law", "evening_daily" -> {
                EventLogger.logEvent(
                    "has_habit_notification",
                    mapOf(
                        "type" to "evening",
                        "from" to "local"
                    )
                )
            }
            "20hour", "12hour", "5min" -> {
                // Types matched by no branch log nothing but still reach the record check below.
                EventLogger.logEvent(
                    "no_habit_notification",
                    mapOf(
                        "type" to type,
                        "from" to "local"
                    )
                )
            }
        }
        // Only these three types skip the record lookup and the migration check.
        val permittedTypes = listOf(
            "20hour",
            "12hour",
            "5min"
        )
        if (type !in permittedTypes) {
            // While MigrationManager reports Migrating, record-backed notifications are dropped
            // rather than shown.
            if (MigrationManager.state.value == MigrationManager.State.Migrating) {
                return
            }
            // The related id is required here for every record-backed type, the daily ones
            // included.
            var id = intent?.getStringExtra("notification_related_id") ?: return
            val db = NotificationReminders
                .database
                .notificationDao()
            // The record must match both type and id, e.g. type morning_daily with id 7. If
            // nothing matches, or the record is inactive today, no notification is posted.
            val record = db.findRecord(type, id)
            if (null == record) {
                return
            }
            val day = DateUtils.getTodayIndex()
            if (!record.isActiveOn(day)) {
                if (Logger2.enabled) {
                    Logger2.instance
                }
                return
            }
        }
        // Daily types discard the title and content extras, which only had to be non-empty to pass
        // the first check. Morning, mid and evening use slots 1, 2 and 3.
        when (type) {
            "morning_law", "morning_daily" -> {
                name = Utils.dailyTitle(1)
                desc = Utils.dailyContent(1)
            }
            "mid_law", "mid_daily" -> {
                name = Utils.dailyTitle(2)
                desc = Utils.dailyContent(2)
            }
            "evening_law", "evening_daily" -> {
                name = Utils.dailyTitle(3)
                desc = Utils.dailyContent(3)
            }
            "habit" -> {
                // If the habit lookup failed or found nothing, the content extra remains the text.
                desc = habit?.name ?: desc
            }
        }
        // Channel id and notification id both derive from type. For example, two habit reminders
        // share channel "habit" and id "habit".hashCode(), so the second replaces the first.
        val channel = NotificationChannel(
            type,
            name,
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            description = desc
        }
        manager.createNotificationChannel(channel)
        val notification = NotificationCompat.Builder(AppInstance.instance(), type).apply {
            setSmallIcon(R.mipmap.ic_launcher)
            setContentTitle(name)
            setContentText(desc)
            setContentIntent(pending)
            setAutoCancel(true)
            setPriority(0)
        }.build()
        manager.notify(
            type.hashCode(),
            notification
        )
    }
}
