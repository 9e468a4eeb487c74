package life.enerjoy.alarm.push

import android.app.NotificationManager
import app.push.PushSyncManager
import data.room.getPushes
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reminder.NotificationReminders
import server.LocalServer
import server.PushService

/** The push token's refresh, and the device and push rules on the push server. */
@RunWith(RobolectricTestRunner::class)
class PushServerTest : PushTestBase() {
    @Before
    fun startServer() {
        LocalServer.start()
        LocalServer.clear()
    }

    @After
    fun stopServer() = LocalServer.stop()

    @Test
    fun newTokenAddsTheDeviceAndRegistersEveryPush() {
        NotificationReminders.scheduleReviewNotification()
        val id = pushId("review_notification")
        // The token fetch of the app's start made the first token: FCM starts the service with it.
        val newToken = generateSequence { shadowOf(app).nextStartedService }
            .first { it.action == "com.google.firebase.messaging.NEW_TOKEN" }
        startMessagingService(newToken)
        val token = newToken.getStringExtra("token")!!

        await("the push rule", { LocalServer.received }) { PushService.rules[token]?.containsKey("$id") == true }
        assertEquals(token, PushSyncManager.getReminderToken())
        assertTrue(PushService.devices.containsKey(token))
        await("the push marked registered") {
            runBlocking { PushSyncManager.database().pushDao().getPushes() }.single { it.id == id }.isRegistered
        }
    }

    @Test
    fun messageForAPushThisDeviceDoesNotKnowDeletesItsRule() {
        deliver(424242, "Five minutes", "Time to move")
        await("rule/delete") { LocalServer.received("rule/delete").isNotEmpty() }
        val sent = PushService.payload(LocalServer.received("rule/delete").single())!!
        assertEquals("424242", sent.get("habit_id").asString)
        assertEquals(PushSyncManager.getReminderToken(), sent.get("user_token").asString)
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }
}
