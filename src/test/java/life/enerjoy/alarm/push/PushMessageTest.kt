package life.enerjoy.alarm.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import app.push.LocalData
import app.push.LocalRule
import app.habit3.HabitRoutineRepository
import app.prefs.PreferenceStore
import app.push.PushSyncManager
import app.util3.DateUtils
import life.enerjoy.alarm.schedule.db.RoomHabit
import com.google.firebase.analytics.FirebaseAnalytics
import java.time.LocalTime
import life.enerjoy.alarm.Screen
import life.enerjoy.alarm.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import life.enerjoy.push.notification.PushClickReceiver
import reminder.NotificationReminders

/** A cloud message ends as a notification, and a push notification's click opens the app. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest : PushTestBase() {
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    private fun Notification.opens(): Intent = shadowOf(contentIntent).savedIntent

    @Test
    fun messageGoesToTheHandlerOfItsPushTypeOrShowsItsOwnNotification() {
        NotificationReminders.scheduleReviewNotification()
        deliver(pushId("review_notification"), "ignored", "ignored")
        assertEquals("review_notification", notifications.getNotification(-296637838).opens().getStringExtra("from"))

        PushSyncManager.schedulePush(app, LocalData(LocalRule(false, LocalTime.NOON, 0), "5min", "5min"))
        val id = pushId("5min")
        deliver(id, "Five minutes", "Time to move")
        val own = notifications.getNotification(id)
        assertEquals("Five minutes", own.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Time to move", own.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(MainActivity::class.java.name, own.opens().component!!.className)
    }

    @Test
    fun habitPushIsShownUnlessTheHabitIsSkippedToday() {
        val today = DateUtils.getTodayIndex()
        val habit = RoomHabit(7L, "custom", 0L, "[]", today, 0, "{\"u\":1,\"i\":1}", "", -1, 0, "", "Drink water", "#3f7fdf",
            0, System.currentTimeMillis(), 0, false, null, null, 0)
        HabitRoutineRepository.addHabit(habit)
        PushSyncManager.schedulePush(app, LocalData(LocalRule(true, LocalTime.NOON, 0), "habit", "7"))
        val id = pushId("habit", "7")
        deliver(id, "Reminder", "habit")
        assertEquals("Drink water", notifications.getNotification("7".hashCode()).extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        app.getSystemService(NotificationManager::class.java).cancelAll()
        val record = HabitRoutineRepository.getRecordsOfDay(today, true).single { it.habitID == 7L }
        HabitRoutineRepository.updateRecord(record.copy(statusCode = 2))
        deliver(id, "Reminder", "habit")
        assertEquals(0, notifications.allNotifications.size)
    }

    @Test
    fun pushClickOpensMainActivityWhichRoutesItsType() {
        val clicks = events("Push_clicked")
        // A tap on a notification the push SDK posted: its content intent reaches the SDK's click receiver.
        app.sendBroadcast(Intent(app, PushClickReceiver::class.java).putExtra("type", "review_notification"))
        Screen.idle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        val activity = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        Screen.idle()
        assertNull(activity.intent.getStringExtra("from"))
        assertEquals(clicks + 1, events("Push_clicked"))
    }

    /** With consent, the presence of a push token is reported once, not on every start. */
    @Test
    fun tokenPresenceIsReportedOnce() {
        // A fresh install: nothing reported yet. The store is cached weakly and reads the preferences of the app current when
        // it was opened: one left from an earlier test's app, collected between the two starts, is reopened on this test's app
        // and the second start reports again. The starts open it on this test's app.
        synchronized(PreferenceStore.cache) { PreferenceStore.cache.remove("push_token_report") }
        val reports = events("Current_Token")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        repeat(2) {
            Robolectric.buildActivity(MainActivity::class.java, Intent(launch)).setup()
            Screen.idle()
        }
        assertEquals(reports + 1, events("Current_Token"))
    }
}
