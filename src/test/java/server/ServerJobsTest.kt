package server

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.session.AccountManager
import life.enerjoy.alarm.app.AlarmApplication
import org.junit.After
import remoteconfig.RemoteConfigManager
import app.coroutine3.DrinkCountViewModel
import app.coroutine3.ProfileFetchCoroutine
import app.habit3.HabitRoutineRepository
import app.sync.HabitSyncManager
import app.user.UserProfile
import app.util3.DateUtils
import kotlinx.coroutines.runBlocking
import life.enerjoy.alarm.schedule.db.RoomHabit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        // The app's objects (and their sessions) live on between the tests of this class; so does the server's state.
        LocalServer.start()
        LocalServer.received.clear()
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

    private fun anonymousLogin(): Users.User {
        AccountManager.ensureAnonymousLogin()
        await("anonymous token") { AccountManager.anonymitySessionToken.isNotEmpty() }
        return Users.byToken(AccountManager.getToken())!!
    }

    /** J-ACC-05: the anonymous login posts the device's ids and keeps the session the server made. */
    @Test
    fun anonymousLoginKeepsTheServersSession() {
        AccountManager.saveAnonymousLogin("", "") // as on a fresh install: no session yet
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

    /** J-ACC-15: the name the app put on the account comes back in the profile fetch and is shown. */
    @Test
    fun profileFetchShowsTheAccountsName() {
        val user = anonymousLogin()
        runBlocking { network.JsonPoster.postJson("Ann", "") }
        assertEquals("Ann", user.profile["name"]?.asString)

        val viewModel = DrinkCountViewModel()
        runBlocking { ProfileFetchCoroutine(viewModel) }
        assertTrue(LocalServer.received("api/account/me", "GET").single().encrypted)
        assertEquals("Ann", viewModel.userName.value)
        assertEquals("Ann", UserProfile.username)
        assertFalse(viewModel.shouldFetchProfile)
    }

    /** J-ACC-14: after the local reset of an account change, the habits on the phone reach the account on the next sync. */
    @Test
    fun syncPushesStoredHabits() {
        val user = anonymousLogin()
        runBlocking { HabitSyncManager.performSync() }
        val id = System.currentTimeMillis()
        HabitRoutineRepository.addHabit(
            RoomHabit(id, "custom", id, "[]", DateUtils.getTodayIndex(), 0, "", "", 480, 30, "icon", "Read", "#ffffff", 0, id, 1, false, null, null, 0),
            addTodayRecord = false,
        )
        HabitSyncManager.checkAndSync()
        await("habit push") { SyncService.documents(user.uid, "habit").isNotEmpty() }
        val habit = SyncService.documents(user.uid, "habit").single()
        assertEquals(id, habit.get("habit_id").asLong)
        assertEquals("Read", habit.get("name").asString)
    }
}
