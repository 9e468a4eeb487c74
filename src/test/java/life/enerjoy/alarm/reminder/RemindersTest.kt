package life.enerjoy.alarm.reminder

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import life.enerjoy.alarm.R
import life.enerjoy.alarm.Screen
import life.enerjoy.alarm.alarm.DoHabitReceiver
import life.enerjoy.alarm.app.AlarmApplication
import life.enerjoy.alarm.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import reminder.NotificationReminders
import reminder.database
import java.time.LocalDate
import androidx.room.Room
import app.util3.DateUtils
import habit.RepeatType
import life.enerjoy.alarm.alarm.HabitReminderReceiver
import life.enerjoy.alarm.routine.db.AppDatabase

/** The reminder alarms' receivers, reached as the alarm's broadcast reaches them. */
@RunWith(RobolectricTestRunner::class)
class RemindersTest {
    private val app: AlarmApplication = ApplicationProvider.getApplicationContext()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** The time-of-day nudge shows one of its type's texts and opens the app. */
    @Test
    fun timeOfDayNudgeShowsItsNotification() {
        app.sendBroadcast(Intent(app, DoHabitReceiver::class.java).putExtra("KEY_TYPE", "Evening"))
        Screen.idle()
        val shown = notifications.getNotification("Evening".hashCode())
        val titles = listOf(R.string.notification_click_do_20_title_1, R.string.notification_click_do_20_title_2, R.string.notification_click_do_20_title_3)
        assertTrue(shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString() in titles.map(app::getString))
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        assertEquals("notification_from_evening", opens.getStringExtra("notification_from"))
        // a type the receiver doesn't know shows nothing
        app.sendBroadcast(Intent(app, DoHabitReceiver::class.java).putExtra("KEY_TYPE", "evening"))
        Screen.idle()
        assertEquals(1, notifications.allNotifications.size)
    }

    /** The daily / no-habit nudge: a no-habit type shows its own texts; a daily type only with a reminder record due today. */
    @Test
    fun noHabitNudgeShowsItsTextsAndDailyNudgeNeedsItsRecord() {
        fun send(type: String, relatedId: String? = null) {
            app.sendBroadcast(Intent(app, life.enerjoy.alarm.alarm.NoHabitReceiver::class.java).putExtra("KEY_TITLE", "Still there?")
                .putExtra("KEY_CONTENT", "Add a first habit").putExtra("notification_type", type).putExtra("notification_related_id", relatedId))
            Screen.idle()
        }
        send("20hour")
        val shown = notifications.getNotification("20hour".hashCode())
        assertEquals("Add a first habit", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("notification_from_no", shadowOf(shown.contentIntent).savedIntent.getStringExtra("notification_from"))
        // the morning nudge of record 1 shows only while the record is due today (a daily record from today on)
        val prefs = NotificationReminders.getSettings()
        for (i in 0 until 300) if (!prefs.getBoolean("sdk_migrate_done", false)) Thread.sleep(20)
        assertTrue("the start-up move of old reminders", prefs.getBoolean("sdk_migrate_done", false))
        send("morning_daily", "1")
        assertEquals(1, notifications.allNotifications.size)
        val today = LocalDate.now().let { it.year * 10000 + it.monthValue * 100 + it.dayOfMonth }
        NotificationReminders.database.openHelper.writableDatabase.insert("Notifications", SQLiteDatabase.CONFLICT_NONE, ContentValues().apply {
            put("relatedId", "1"); put("reminderTime", 30_600_000L); put("repeatUnit", "daily"); put("intervalValue", 1)
            put("repeatValues", ""); put("isRemote", 0); put("isRegistered", 1); put("receiverCode", 1); put("title", "t")
            put("body", "b"); put("type", "morning_daily"); put("startDate", today.toLong()); put("endDate", 0L); put("toBeRemove", 0)
        })
        send("morning_daily", "1")
        val morning = notifications.getNotification("morning_daily".hashCode())
        val titles = listOf(R.string.notification_click_do_9_title_1, R.string.notification_click_do_9_title_2, R.string.notification_click_do_9_title_3)
        assertTrue(morning.extras.getCharSequence(Notification.EXTRA_TITLE).toString() in titles.map(app::getString))
    }

    /** The per-habit reminder shows for the routine.db habit of that name only on a day its schedule falls on. */
    @Test
    fun habitReminderShowsForTheHabitDueToday() {
        val today = DateUtils.getTodayIndex()
        val routine = Room.databaseBuilder(app, AppDatabase::class.java, "routine.db").allowMainThreadQueries().build()
        fun habit(id: String, name: String, weekdays: List<Int>) = routine.openHelper.writableDatabase.run {
            insert("HabitTypeList", SQLiteDatabase.CONFLICT_NONE, ContentValues().apply {
                put("habitTypeID", "type-$id"); put("name", name); put("description", ""); put("nameKey", ""); put("colorGroup", "")
            })
            insert("HabitList", SQLiteDatabase.CONFLICT_NONE, ContentValues().apply {
                put("habitID", id); put("habitTypeID", "type-$id"); put("repeats", 0); put("isActive", 1); put("isRemindOpen", 1)
                put("reminderTime", 0); put("isGoalOpen", 0); put("goalTarget", 1); put("goalUnit", ""); put("checklistIDs", "")
                put("isFromConfig", 0); put("isStatisticsOpen", 0); put("tags", ""); put("createDate", today - 10L); put("endDate", 0L)
                put("repeatUnit", "weekly"); put("intervalValue", 1); put("repeatValues", RepeatType.Weekly.encode(weekdays)); put("isHiddenDay", ""); put("weight", 0)
            })
        }
        val weekday = LocalDate.now().dayOfWeek.value
        habit("1", "Read", List(7) { 1 })
        habit("2", "Run", List(7) { if (it + 1 == weekday) 0 else 1 })
        routine.close()
        fun send(name: String) {
            app.sendBroadcast(Intent(app, HabitReminderReceiver::class.java).putExtra("KEY_HABIT_NAME", name))
            Screen.idle()
        }
        send("Read")
        val shown = notifications.getNotification("type-1".hashCode())
        assertEquals("Read", shown.channelId)
        assertEquals(app.getString(R.string.app_name), shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Read", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(MainActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
        // a habit whose week leaves today out shows nothing
        send("Run")
        assertEquals(1, notifications.allNotifications.size)
    }
}
