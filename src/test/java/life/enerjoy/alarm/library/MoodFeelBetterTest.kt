package life.enerjoy.alarm.library

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.test.core.app.ApplicationProvider
import app.guide.GuideStorage
import gdpr.consent.GdprConsent
import life.enerjoy.alarm.AppStart
import life.enerjoy.alarm.Screen
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** With the remote mental-therapy test's new mood tracker, a saved low mood offers ways to feel better (its own class: the A/B settings are read once a process). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB-h1400dp")
class MoodFeelBetterTest {
    private fun layout(v: View) {
        if (v is RootForTest) v.measureAndLayoutForTest()
        if (v is ViewGroup) for (i in 0 until v.childCount) layout(v.getChildAt(i))
    }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    /** Mood tracker → Not great → Next → Save: after the reason page's save (CoroutineTaskLambda 7) the feel-better page (MoodFeelBetterFragment). */
    private fun feelBetter(): String {
        tap("Mood tracker", "\"Not great\"")
        tap("Not great", "\"Next\"")
        tap("Next", "\"Add a note\"")
        return tap("Save", "\"Meditate\"")
    }

    /** Taps [label], then waits (bounded) until the screen shows [expect]. */
    private fun tap(label: String, expect: String): String {
        assertTrue(label, Screen.click(label))
        var screen = ""
        for (i in 0 until 100) {
            AppStart.idleFor(100)
            Screen.windows().forEach(::layout)
            screen = Screen.dump()
            if (screen.contains(expect)) break
            Thread.sleep(20)
        }
        return screen
    }

    @Test
    fun savedLowMoodOffersWaysToFeelBetter() {
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("abtesting_config", 0).edit()
            .putBoolean("issue-923wj3lqy/if_open", true).putString("issue-923wj3lqy/timing", """{"mood_tracker":true}""").commit()
        GuideStorage.isGuideFinish = true
        GdprConsent.setGrantedState(true)
        val main = AppStart.launch().get()
        Screen.idle()
        // the app-open popup queue's subscribe offer (once a process)
        Screen.click("✕")
        val offer = feelBetter()
        assertTrue(offer, listOf("Talk to a therapist", "Meditate", "Reflect on my day").all { offer.contains("\"$it\"") })
        // the close icon (top end, no label: the page's first clickable node) dismisses the page; the main screen stays
        val page = views(Screen.windows().last()).filterIsInstance<RootForTest>().first()
        nodes(page.semanticsOwner.unmergedRootSemanticsNode).first { it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        AppStart.idleFor(1000)
        val closed = Screen.dump()
        assertFalse(closed, closed.contains("\"Reflect on my day\"") || main.isFinishing)
        assertTrue(closed, closed.contains("\"Mood tracker\""))
        feelBetter()
        // a choice (DispatchLambda 13) closes the page and opens the library's meditations
        val meditation = tap("Meditate", "\"Morning calm\"")
        assertTrue(meditation, meditation.contains("\"Morning calm\"") && !meditation.contains("\"Reflect on my day\""))
    }

    @After
    fun close() {
        AppStart.close()
        Screen.idle()
    }
}
