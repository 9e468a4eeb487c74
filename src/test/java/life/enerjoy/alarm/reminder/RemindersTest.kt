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

/** The reminder alarms' receivers, reached as the alarm's broadcast reaches them. */
@RunWith(RobolectricTestRunner::class)
class RemindersTest {
    private val app: AlarmApplication = ApplicationProvider.getApplicationContext()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** J-REM-07: the time-of-day nudge shows one of its type's texts and opens the app. */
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
}
