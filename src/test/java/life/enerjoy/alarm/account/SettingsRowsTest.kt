package life.enerjoy.alarm.account

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.brinotor.BrinoTor
import android.os.Vibrator
import app.session.AccountManager
import app.util3.SoundManager
import vibration.VibrationController
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import life.enerjoy.alarm.AppStart
import life.enerjoy.alarm.R
import life.enerjoy.alarm.Screen
import life.enerjoy.alarm.web.WebBrowserActivity
import life.enerjoy.brinotor.core.BrinoTorDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.LocalServer
import server.Reply
import server.Users

/** The settings page's Help rows and its sync row. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class SettingsRowsTest : ProfileTabTest() {
    /** Restore purchases with nothing bought (SettingsEventHandler 1) logs the failure; the loading dialog closes again. */
    @Test
    fun restoreWithNothingBoughtFails() {
        LocalServer.route("brinotor/events", "POST") { Reply.empty(500) } // the events stay in the tracker's store
        tap("Settings")
        scrollDown()
        tapRow("Restore purchases")
        AppStart.idleFor(1500)
        val events = runBlocking { BrinoTor.scope.async { BrinoTorDatabase.daoLazy.value.brinoTorDao().getEventsExcept(emptyList()) }.await() }
        assertEquals(setOf("IAP_Restore_Clicked", "IAP_Restore_Failed"), events.map { it.name }.filter { it.startsWith("IAP_Restore") }.toSet())
        assertEquals(R.id.setting, AppStart.destination(activity))
    }

    /** The Privacy and Terms rows open the in-app browser on the addresses the guide's paywall opens. */
    @Test
    fun privacyAndTermsOpenTheirPages() {
        tap("Settings")
        scrollDown()
        for ((row, url) in listOf("Privacy Policy" to R.string.guide_subscribe_privacy_url, "Terms of Use" to R.string.guide_subscribe_terms_url)) {
            tapRow(row)
            val started = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
            assertEquals(WebBrowserActivity::class.java.name, started.component!!.className)
            assertEquals(activity.getString(url), started.getStringExtra("KEY_URL"))
        }
    }

    /** Logged in and not yet migrated, the Sync data row asks, and Sync runs the data sync to its end. */
    @Test
    fun syncDataRowRunsTheSync() {
        val user = Users.login("email:sy@example.com")
        AccountManager.saveLogin(1, user.uid, "sy@example.com", Users.newToken(user))
        tap("Settings")
        assertTrue(tapRow("Sync data").contains("\"Sync your data\""))
        tap("Sync")
        await("sync end") { AccountManager.getSettings().getBoolean("loginComplete", false) }
        assertTrue(AccountManager.getSettings().getBoolean("migrateSuccess", false))
        assertTrue(Screen.dump(), !Screen.dump().contains("Sync your data"))
    }

    /** The Vibration and Sound effects rows switch their stored settings off; the rows say Off and taps no longer vibrate. */
    @Test
    fun vibrateAndSoundRowsSwitchOff() {
        tap("Settings")
        assertTrue(!Screen.dump().contains("\"Off\""))
        tapRow("Vibration")
        tapRow("Sound effects")
        assertTrue(!VibrationController.enabled && !SoundManager.soundOn)
        assertEquals(2, Screen.dump().split("\"Off\"").size - 1)
        activity.onBackPressedDispatcher.onBackPressed()
        await("profile") { Screen.dump().let { it.contains("\"Profile\"") && !it.contains("\"Vibration\"") } }
        tap("Feedback") // the profile's feedback row vibrates when the setting is on
        assertEquals(0L, shadowOf(activity.getSystemService(Vibrator::class.java)).milliseconds)
    }

    @After
    fun logout() = AccountManager.saveLogin(-1, "", "", "")
}
