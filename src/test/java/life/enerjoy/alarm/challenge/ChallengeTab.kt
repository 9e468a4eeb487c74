package life.enerjoy.alarm.challenge

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.test.core.app.ApplicationProvider
import app.guide.GuideStorage
import gdpr.consent.GdprConsent
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import life.enerjoy.alarm.AppStart
import life.enerjoy.alarm.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue

/**
 * The main screen with one running challenge ([challengeId], the bed-making one unless given, in the A/B config's
 * "issue-9m1o0dabe" challenge_status) and the Challenge tab. One test a class: each class has a JVM of its own.
 */
abstract class ChallengeTab(private val challengeId: String = "bed_making_guru") {
    /** Crashes of background and main-looper work (the app's CrashHandler would end the JVM): they fail the test. */
    private val crashes = java.util.concurrent.CopyOnWriteArrayList<Throwable>()

    @org.junit.Before
    fun runningChallenge() {
        app.crash.CrashHandler.previousHandler = Thread.UncaughtExceptionHandler { _, e -> crashes.add(e) }
        GuideStorage.isGuideFinish = true
        GdprConsent.setGrantedState(true)
        val day = DateTimeFormatter.BASIC_ISO_DATE
        val today = LocalDate.now()
        val running = """[{"name":"$challengeId","start":${today.minusDays(3).format(day)},"end":${today.plusDays(20).format(day)}}]"""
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

    /** Scrolls the screen's scrolling lists to their end and returns what it shows. */
    protected fun scrollDown(): String {
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        fun roots(v: View): List<RootForTest> = listOfNotNull(v as? RootForTest) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        Screen.windows().flatMap(::roots).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { it.config.contains(SemanticsActions.ScrollBy) }
            .forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 5000f) }
        return settle()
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

    /** Joins the running challenge [name] from its detail; returns the screen once [shown] (its join dialog) shows. */
    protected fun join(name: String, shown: String): String {
        tapChallengeTab()
        assertTrue(Screen.click(name))
        settle()
        assertTrue(Screen.click("Join the challenge"))
        var joined = settle()
        // the join is stored on the IO dispatcher, then its dialog shows
        for (i in 0 until 50) if (!joined.contains(shown)) { Thread.sleep(100); joined = settle() }
        assertTrue(joined, joined.contains(shown))
        return joined
    }

    /** Taps [start] in the join dialog [dialog]: it closes with the detail, and the Routine tab shows tomorrow with [habit]. */
    protected fun start(start: String, dialog: String, habit: String) {
        assertTrue(Screen.click(start))
        val tomorrow = "\"${DateTimeFormatter.ofPattern("MMMM d").format(LocalDate.now().plusDays(1))}\""
        var started = settle()
        for (i in 0 until 50) if (!started.contains(tomorrow) || !started.contains(habit)) { Thread.sleep(100); started = settle() }
        assertTrue(started, started.contains(tomorrow) && started.contains(habit))
        assertTrue(started, !started.contains(dialog) && !started.contains("\"In progress\""))
        val main = app.core.WeakHolder.instance.get() as life.enerjoy.alarm.main.MainActivity
        assertEquals(app.home.MainTab.Routine, main.viewModel.currentTab.value)
    }
}
