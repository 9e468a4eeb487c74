package life.enerjoy.alarm.data

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import animation.TaskRunnable as StartupRunnable
import app.push.PushSyncManager
import data.room.getPushes
import kotlinx.coroutines.runBlocking
import life.enerjoy.alarm.push.PushTestBase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reminder.NotificationReminders
import reminder.database
import server.LocalServer
import server.PushService

/**
 * The start-up task moves the reminders of the old notification.db (category 1) into the push
 * SDK database and clears the old table; moved before the device has a push token, they wait there
 * unregistered and go to the push server once the token comes.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyRemindersTest : PushTestBase() {
    @Before
    fun startServer() {
        LocalServer.start()
        LocalServer.clear()
    }

    @After
    fun stopServer() = LocalServer.stop()

    @Test
    fun legacyRemindersMoveToThePushDatabaseAndRegisterOnceTheTokenComes() {
        val prefs = NotificationReminders.getSettings()
        await("the start-up migration") { prefs.getBoolean("sdk_migrate_done", false) }
        val legacy = NotificationReminders.database.openHelper.writableDatabase
        legacy.insert("Notifications", SQLiteDatabase.CONFLICT_NONE, ContentValues().apply {
            put("relatedId", "31"); put("reminderTime", 30_600_000L); put("repeatUnit", "weekly"); put("intervalValue", 1)
            put("repeatValues", "34"); put("isRemote", 0); put("isRegistered", 1); put("receiverCode", 3); put("title", "t")
            put("body", "b"); put("type", "habit"); put("startDate", 20261201L); put("endDate", 0L); put("toBeRemove", 0)
        })
        prefs.putBoolean("sdk_migrate_done", false)
        PushSyncManager.getSettings().putString("user_token", "")
        StartupRunnable(10).run()

        val id = pushId("habit", "31")
        val push = runBlocking { PushSyncManager.database().pushDao().getPushes() }.single { it.id == id }
        // "34" = bits 1 and 5: Monday and Friday, stored Sunday = 1 .. Saturday = 7; 30,600,000 ms = 08:30.
        assertEquals(listOf("2,6", 83000, false), listOf(push.repeatValues, push.dailyStartTime, push.isRegistered))
        assertEquals(0L, legacy.compileStatement("SELECT COUNT(*) FROM Notifications").simpleQueryForLong())
        assertTrue(prefs.getBoolean("sdk_migrate_done", false))

        val newToken = generateSequence { shadowOf(app).nextStartedService }
            .first { it.action == "com.google.firebase.messaging.NEW_TOKEN" }
        startMessagingService(newToken)
        await("the moved reminder's push rule", { LocalServer.received }) {
            PushService.rules[newToken.getStringExtra("token")]?.containsKey("$id") == true
        }
    }
}
