package life.enerjoy.alarm.reminder

import android.app.AlarmManager
import android.app.NotificationManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.test.core.app.ApplicationProvider
import app.calendar.ToggleSwitchView
import app.guide.GuideStorage
import gdpr.consent.GdprConsent
import life.enerjoy.alarm.AppStart
import life.enerjoy.alarm.R
import life.enerjoy.alarm.Screen
import life.enerjoy.alarm.app.AlarmApplication
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reminder.NotificationReminders
import app.mood.MoodAddFragment
import app.time.TimeUtils
import java.time.LocalTime
import life.enerjoy.push.notification.LocalPushReceiver
import app.prefs.PreferenceStore
import app.push.PushSyncManager
import data.room.deletePushById
import data.room.getPushes
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.async
import server.LocalServer
import server.Reply
import abtesting.AbTestingSdk
import app.brinotor.BrinoTor
import life.enerjoy.brinotor.core.BrinoTorDatabase

/** The notification settings page (Me tab → Settings → its Notifications row; first-commit ComposeLambda 7), its reminder pages and the permission dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class ReminderSettingsTest {
    private val app: AlarmApplication = ApplicationProvider.getApplicationContext()

    private fun show(): String {
        repeat(3) { AppStart.idleFor(500); Screen.windows().forEach(::layout); Screen.idle() }
        return Screen.dump()
    }

    private fun layout(v: View) {
        if (v is RootForTest) v.measureAndLayoutForTest()
        if (v is ViewGroup) for (i in 0 until v.childCount) layout(v.getChildAt(i))
    }

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private var main: org.robolectric.android.controller.ActivityController<life.enerjoy.alarm.main.MainActivity>? = null

    private fun openPage(): String {
        GuideStorage.isGuideFinish = true
        GdprConsent.setGrantedState(true)
        main = AppStart.launch()
        Screen.idle()
        Screen.click("✕") // the app-open subscribe offer
        // the user's way: the Me tab, its Settings entry, then the settings page's Notifications row (SettingItems.onSettingClick)
        for (label in listOf("Me", "Settings", "Notifications")) {
            assertTrue("no \"$label\" on\n" + Screen.dump(), Screen.click(label))
            show()
        }
        assertEquals(R.id.notification_settings, AppStart.destination(main!!.get()))
        return show()
    }

    /**
     * The reminder store is cached weakly and reads the preferences of the app current when it was opened: one left from an
     * earlier test's app, collected mid-test, is reopened on this test's app and loses what this test wrote to it (the OFF
     * just tapped read back as on). Each test opens it on its own app.
     */
    @Before
    fun ownReminderStore() {
        synchronized(PreferenceStore.cache) { PreferenceStore.cache.remove("alarm.notification") }
    }

    /**
     * Leaves no posted work: Compose's main-thread dispatcher (one per process) waits for the frame it posted, which the
     * looper reset between tests would drop, so the next test's screens would not recompose.
     */
    @After
    fun close() {
        LocalServer.unroute("brinotor/events", "POST")
        AppStart.close()
        AppStart.idleFor(1000)
    }

    @Test
    fun reminderTimeIsTurnedOffOnItsPageAndTheListShowsIt() {
        val page = openPage()
        assertTrue(page, listOf("Morning check-in", "Night review", "Mood log", "Streak saver").all { page.contains("\"$it\"") })
        // the tracker's upload fails, so the events it stored stay in its store
        LocalServer.route("brinotor/events", "POST") { Reply.empty(500) }
        assertTrue(Screen.click("Night review"))
        val reminderPage = show()
        assertTrue(reminderPage, reminderPage.contains("\"Night review at 8:10 PM\""))
        // the row's click (ComposeLambda 7 -> DispatchFunction 27) tracks the tapped item
        for (i in 0 until 300) if ("Notifications_item_clicked" !in events()) Thread.sleep(20)
        assertTrue("Notifications_item_clicked" in events())
        // the page's switch turns the reminder off: stored as -1 (its push is cancelled)
        Screen.windows().flatMap(::views).filterIsInstance<ToggleSwitchView>().last().performClick()
        Screen.idle()
        assertEquals(-1, NotificationReminders.reviewRemindMinute)
        assertTrue(Screen.click("Back"))
        // (the phone shows 12-hour times) the page's close (KEY_SETTING_CLOSE) rebuilds the rows: the review row is not set, the morning one keeps its time
        val list = show()
        assertTrue(list, list.contains("\"1:00 PM\"") && list.contains("\"Not set\"") && !list.contains("8:10 PM"))
        // the page's back (MultiCaseFunction0 20) leaves it
        assertTrue(Screen.click("Back"))
        for (i in 0 until 100) if (AppStart.destination(main!!.get()) == R.id.notification_settings) AppStart.idleFor(50)
        assertTrue(AppStart.destination(main!!.get()) != R.id.notification_settings)
    }

    private fun events(): List<String> =
        runBlocking { BrinoTor.scope.async { BrinoTorDatabase.daoLazy.value.brinoTorDao().getEventsExcept(emptyList()) }.await() }.map { it.name }

    @Test
    fun streakSaverIsTurnedOffAndWithoutPermissionOnAsksForIt() {
        openPage()
        assertTrue(Screen.click("Streak saver"))
        assertTrue(show().contains("\"We remind you before your streak breaks.\""))
        assertTrue(Screen.click("OFF"))
        Screen.idle()
        assertFalse(NotificationReminders.isStreakReminderOn)
        // without notification permission the ON row shows the permission dialog and keeps the setting
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        assertTrue(Screen.click("ON"))
        val dialog = show()
        assertTrue(dialog, dialog.contains("\"" + app.getString(R.string.not_now) + "\""))
        assertFalse(NotificationReminders.isStreakReminderOn)
    }

    /**
     * A reminder turned on on its page is stored as its local push and alarm at the page's time, then at
     * the time picked on its wheel; the alarm shows its notification, whose tap opens the mood entry; turned off, the alarm is gone.
     */
    @Test
    fun moodReminderTurnedOnIsStoredAsItsPush() {
        val dao = PushSyncManager.database().pushDao()
        fun moodPushes() = runBlocking { dao.getPushes() }.filter { it.type == "mood_notification" }
        // the push database outlives earlier tests' apps: start without a mood push
        runBlocking { moodPushes().forEach { dao.deletePushById(it.id) } }
        openPage()
        assertTrue(Screen.click("Mood log"))
        show()
        val switch = { Screen.windows().flatMap(::views).filterIsInstance<ToggleSwitchView>().last() }
        switch().performClick()
        Screen.idle()
        assertEquals(-1, NotificationReminders.moodRemindMinute)
        switch().performClick()
        Screen.idle()
        for (i in 0 until 300) if (moodPushes().isEmpty()) Thread.sleep(20)
        // turned on, it takes its default 10:00 (600 minutes), pushed daily
        val push = moodPushes().single()
        assertEquals(100000, push.dailyStartTime)
        assertEquals("daily", push.repeatUnit)
        // without the permission, turning it on asks for it (code 101); MainActivity logs the grant
        val asked = shadowOf(main!!.get()).lastRequestedPermission
        assertEquals(listOf(101, "android.permission.POST_NOTIFICATIONS"), listOf(asked.requestCode, asked.requestedPermissions.single()))
        val grants = { AbTestingSdk.instance!!.eventTracker().events.count { it == "notification_get" } }
        val before = grants()
        main!!.get().onRequestPermissionsResult(101, asked.requestedPermissions, intArrayOf(0))
        for (i in 0 until 300) if (grants() == before) Thread.sleep(20)
        assertEquals(before + 1, grants())
        // The page's minute wheel dragged up a step or two: the reminder is kept and pushed at its new time
        show()
        val wheel = Screen.windows().flatMap(::views).single { it.id == R.id.loop_minute && it.isShown } as android.widget.NumberPicker
        val t = android.os.SystemClock.uptimeMillis()
        val (x, y) = wheel.width / 2f to wheel.height * 0.8f
        fun touch(action: Int, time: Long, dy: Float) = wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + time, action, x, y - dy, 0))
        touch(MotionEvent.ACTION_DOWN, 0, 0f)
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, i * 16L, wheel.height * 0.06f * i)
        touch(MotionEvent.ACTION_MOVE, 1_000, wheel.height * 0.6f)
        touch(MotionEvent.ACTION_UP, 1_016, wheel.height * 0.6f)
        AppStart.idleFor(500)
        val minute = wheel.value
        assertTrue(minute > 0)
        for (i in 0 until 100) if (NotificationReminders.moodRemindMinute != 600 + minute) AppStart.idleFor(50)
        assertEquals(600 + minute, NotificationReminders.moodRemindMinute)
        for (i in 0 until 300) if (moodPushes().singleOrNull()?.dailyStartTime != 100000 + minute * 100) Thread.sleep(20)
        assertEquals(100000 + minute * 100, moodPushes().single().dailyStartTime)
        // its alarm moved with it: one daily alarm to LocalPushReceiver at the new time
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // (found by the request code of its type and related id: a cancel's PendingIntent drops the extras of the same one)
        fun moodAlarms() = alarms.scheduledAlarms.filter { shadowOf(it.operation).requestCode == "mood_notificationmood_notification".hashCode() * 100 }
        val time = TimeUtils.todayEpochMillis(LocalTime.of(10, minute))
        for (i in 0 until 300) if (moodAlarms().singleOrNull()?.triggerAtMs != time) Thread.sleep(20)
        val alarm = moodAlarms().single()
        assertEquals(listOf(time, AlarmManager.INTERVAL_DAY), listOf(alarm.triggerAtMs, alarm.intervalMs))
        val wakes = shadowOf(alarm.operation).savedIntent
        assertEquals(listOf(LocalPushReceiver::class.java.name, "mood_notification"), listOf(wakes.component!!.className, wakes.getStringExtra("type")))
        // it goes off as the phone fires it: the mood reminder shows
        alarms.fireAlarm(alarm)
        Screen.idle()
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(-42827469)
        // turned off, its alarm is gone
        switch().performClick()
        for (i in 0 until 300) if (moodAlarms().isNotEmpty()) Thread.sleep(20)
        assertEquals(-1, NotificationReminders.moodRemindMinute)
        assertTrue(moodAlarms().isEmpty())
        // the shown reminder's tap (to the single-top MainActivity) opens the mood entry
        main!!.newIntent(shadowOf(shown.contentIntent).savedIntent)
        AppStart.idleFor(400)
        assertEquals(1, main!!.get().supportFragmentManager.fragments.filterIsInstance<MoodAddFragment>().size)
    }
}
