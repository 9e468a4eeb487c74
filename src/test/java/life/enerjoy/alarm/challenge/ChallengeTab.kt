package life.enerjoy.alarm.challenge

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.test.core.app.ApplicationProvider
import app.guide.GuideStorage
import gdpr.consent.GdprConsent
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import life.enerjoy.alarm.AppStart
import life.enerjoy.alarm.Screen
import org.junit.Assert.assertTrue

/**
 * The main screen with one running challenge (the bed-making one, in the A/B config's
 * "issue-9m1o0dabe" challenge_status) and the Challenge tab. One test a class: each class has a JVM of its own.
 */
abstract class ChallengeTab {
    /** Crashes of background and main-looper work (the app's CrashHandler would end the JVM): they fail the test. */
    private val crashes = java.util.concurrent.CopyOnWriteArrayList<Throwable>()

    @org.junit.Before
    fun runningChallenge() {
        crash.CrashCatcher.previousHandler = Thread.UncaughtExceptionHandler { _, e -> crashes.add(e) }
        GuideStorage.isGuideFinish = true
        GdprConsent.setGrantedState(true)
        val day = DateTimeFormatter.BASIC_ISO_DATE
        val today = LocalDate.now()
        val running = """[{"name":"bed_making_guru","start":${today.minusDays(3).format(day)},"end":${today.plusDays(20).format(day)}}]"""
        ApplicationProvider.getApplicationContext<android.content.Context>()
            .getSharedPreferences("abtesting_config", 0).edit().putString("issue-9m1o0dabe/challenge_status", running).commit()
    }

    @org.junit.After
    fun close() {
        AppStart.close()
        assertTrue(crashes.joinToString { it.stackTraceToString() }, crashes.isEmpty())
    }

    /** Runs the phone for [millis] and returns what it shows. */
    protected fun settle(millis: Long = 1000): String {
        AppStart.idleFor(millis)
        // Robolectric draws no frames: lay the Compose roots out as a frame would (data first shown)
        repeat(2) { Screen.windows().forEach(::layout); Screen.idle() }
        return Screen.dump()
    }

    private fun layout(v: View) {
        if (v is RootForTest) v.measureAndLayoutForTest()
        if (v is ViewGroup) for (i in 0 until v.childCount) layout(v.getChildAt(i))
    }

    protected fun launch() {
        AppStart.launch()
        Screen.idle()
        // the app-open popup queue's subscribe offer (once a process)
        Screen.click("✕")
    }

    protected fun tapChallengeTab(): String {
        assertTrue(Screen.click("Challenge"))
        return settle()
    }
}
