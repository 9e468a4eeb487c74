package life.enerjoy.alarm

import android.content.Intent
import android.net.Uri
import app.guide.GuideStorage
import app.habit3.HabitRoutineRepository
import app.session.AccountManager
import app.sync.HabitSyncManager
import app.util3.DateUtils
import java.util.Locale
import kotlinx.coroutines.runBlocking
import life.enerjoy.alarm.schedule.db.RoomHabit
import server.SyncService
import gdpr.consent.GdprConsent
import home.HomeViewModel
import app.mood.MoodAddFragment
import life.enerjoy.alarm.main.MainActivity
import life.enerjoy.alarm.routine.discover.DiscoverDetailDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A returning user (consent given, guide finished) starts on the main screen; links lead from there. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
// the first test sees the start of the process (the app-open popups come once a process)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class MainActivityTest {
    private var firstScreen = ""

    private fun returningUser(): MainActivity {
        GuideStorage.isGuideFinish = true
        GdprConsent.setGrantedState(true)
        val main = AppStart.launch().get()
        Screen.idle()
        firstScreen = Screen.dump()
        // the app-open popup queue shows the in-app subscribe offer first (once a process)
        Screen.click("✕")
        return main
    }

    @Test
    fun aFinishedGuideStartsOnTheMainScreen() {
        val main = returningUser()
        assertEquals(R.id.main, AppStart.destination(main))
        assertTrue(firstScreen.contains("Subscribe now"))
        assertTrue(Screen.dump().contains("Mood tracker"))
    }

    @Test
    fun discoverRoutineLinkOpensTheRoutine() {
        val main = returningUser()
        main.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse(AppStart.ROUTINE_LINK)))
        AppStart.idleFor(600)
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<DiscoverDetailDialog>().single()
        assertEquals("Routine_3016", dialog.requireArguments().getString("routine_id"))
        // the plan's page (its text lies below the first screen of a small phone: DiscoverPlanTest reads it)
        assertTrue(Screen.dump().contains("Add to my routine"))
    }

    @Test
    fun attributionLinkOpensItsRoutine() {
        val link = Intent().putExtra("from", "OneLink").putExtra("link_url", "https://alarm.onelink.example/p3Lm/hoyx9mt3?routine=Routine_3016")
        // the link starts the app: a new process, whose main screen is not shown yet
        HomeViewModel.started = false
        HomeViewModel.isHomeReady = false
        GuideStorage.isGuideFinish = true
        GdprConsent.setGrantedState(true)
        val cold = AppStart.launch(link).get()
        Screen.idle()
        val opened = cold.supportFragmentManager.fragments.filterIsInstance<DiscoverDetailDialog>().single()
        assertEquals("Routine_3016", opened.requireArguments().getString("routine_id"))
        AppStart.close()
        // the same link, delivered to the running app
        val main = returningUser()
        main.handleIntent(link)
        AppStart.idleFor(100)
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<DiscoverDetailDialog>().single()
        assertEquals("Routine_3016", dialog.requireArguments().getString("routine_id"))
    }

    @Test
    fun attributionLinksRunTheirActions() {
        val main = returningUser()
        fun link(path: String) {
            main.handleIntent(Intent().putExtra("from", "OneLink").putExtra("link_url", "https://alarm.onelink.example/p3Lm/$path"))
            AppStart.idleFor(100)
        }
        link("ieqkzo18?routine=Routine_3016")
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<DiscoverDetailDialog>().single()
        assertEquals("Routine_3016", dialog.requireArguments().getString("routine_id"))
        // the region is detected again: the phone is now outside the EEA
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.US)
        link("3zzffhyg")
        Locale.setDefault(locale)
        assertEquals(false, GdprConsent.consentState)
        // the account's habits are synced
        AccountManager.ensureAnonymousLogin()
        await { AccountManager.anonymitySessionToken.isNotEmpty() }
        runBlocking { HabitSyncManager.performSync() }
        val id = System.currentTimeMillis()
        HabitRoutineRepository.addHabit(
            RoomHabit(id, "custom", id, "[]", DateUtils.getTodayIndex(), 0, "", "", 480, 30, "icon", "Read", "#ffffff", 0, id, 1, false, null, null, 0),
            addTodayRecord = false,
        )
        await {
            link("yp23nbuk") // again until the new habit has reached the action log (off the caller's thread)
            SyncService.documents(AccountManager.getCurrentUid(), "habit").isNotEmpty()
        }
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Screen.idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun moodNotificationTapOpensTheMoodEntry() {
        val main = returningUser()
        val tap = Intent().putExtra("from", "mood_notification").putExtra("type", "mood")
        main.handleIntent(tap)
        AppStart.idleFor(400)
        assertEquals(1, main.supportFragmentManager.fragments.filterIsInstance<MoodAddFragment>().size)
        // the source is used once
        assertEquals(null, tap.getStringExtra("from"))
    }

    @Test
    fun valentineNotificationTapOpensItsRoutine() {
        val main = returningUser()
        val tap = Intent().putExtra("from", "valentine_day")
        main.handleIntent(tap)
        AppStart.idleFor(600)
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<DiscoverDetailDialog>().single()
        assertEquals("Routine_3016", dialog.requireArguments().getString("routine_id"))
        assertEquals(null, tap.getStringExtra("from"))
    }

    @After
    fun close() = AppStart.close()
}
