package server

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.session.AccountManager
import life.enerjoy.alarm.app.AlarmApplication
import org.junit.After
import remoteconfig.RemoteConfigManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The jobs that talk to the app's server (J-ACC-05, J-ACC-15, J-ACC-14, J-SYS-03), driven through the
 * app's own managers against the local server (stubs/server) at the port config.yaml names.
 */
@RunWith(RobolectricTestRunner::class)
class ServerJobsTest {
    @Before
    fun setUp() {
        ApplicationProvider.getApplicationContext<AlarmApplication>()
        // A background crash ends the JVM through the app's CrashHandler: keep its trace first.
        val crash = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            java.io.File("target/server-test-crash.txt").writeText(t.name + ": " + e.stackTraceToString())
            crash?.uncaughtException(t, e)
        }
        LocalServer.start()
        LocalServer.clear()
        idle() // the ConfigProvider's config read (base URLs, keys) runs on the main looper
        // Under Robolectric the provider's posted read has not run here: read it as the provider does.
        if (RemoteConfigManager.configCache == null) RemoteConfigManager.refreshConfig()
    }

    @After
    fun tearDown() = LocalServer.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (background work runs on its own threads meanwhile). */
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; server got ${LocalServer.received}" }
            idle()
            Thread.sleep(20)
        }
    }

    /** J-ACC-05: the anonymous login posts the device's ids and keeps the session the server made. */
    @Test
    fun anonymousLoginKeepsTheServersSession() {
        AccountManager.ensureAnonymousLogin()
        await("anonymous token") { AccountManager.anonymitySessionToken.isNotEmpty() }

        val sent = LocalServer.received("bp/user/login", "POST").last().jsonObject()
        val user = Users.byToken(AccountManager.getToken())!!
        assertEquals(user.uid, AccountManager.getCurrentUid())
        assertTrue(user.logins.contains("anonymous:" + sent.getAsJsonObject("anonymity").get("local_uid").asString))
        assertEquals(AccountManager.getPreferences().getInt("KEY_USER_ID_SEGMENT_ID", -1).toString(), sent.get("segment_id").asString)

        // With a session stored, no second login is made.
        val logins = LocalServer.received("bp/user/login").size
        AccountManager.ensureAnonymousLogin()
        Thread.sleep(200)
        assertEquals(logins, LocalServer.received("bp/user/login").size)
    }
}
