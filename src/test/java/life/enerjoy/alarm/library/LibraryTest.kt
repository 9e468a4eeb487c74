package life.enerjoy.alarm.library

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import app.guide.GuideStorage
import app.mood.RalvoRaStore
import app.ui.callbacks.ReflectionCache
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import gdpr.consent.GdprConsent
import life.enerjoy.alarm.AppStart
import life.enerjoy.alarm.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Library tab's cards (the start's first tab) open their screens: mood, motivation, reflection. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class LibraryTest {
    private fun layout(v: View) {
        if (v is RootForTest) v.measureAndLayoutForTest()
        if (v is ViewGroup) for (i in 0 until v.childCount) layout(v.getChildAt(i))
    }

    private fun tap(label: String): String {
        assertTrue(label, Screen.click(label))
        AppStart.idleFor(1000)
        repeat(2) { Screen.windows().forEach(::layout); Screen.idle() }
        return Screen.dump()
    }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Types [text] into the newest window's text field. */
    private fun type(text: String) {
        val root = views(Screen.windows().last()).filterIsInstance<RootForTest>().first()
        val field = nodes(root.semanticsOwner.unmergedRootSemanticsNode).first { it.config.contains(SemanticsActions.SetText) }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        Screen.idle()
    }

    private fun library() {
        GuideStorage.isGuideFinish = true
        GdprConsent.setGrantedState(true)
        AppStart.launch()
        Screen.idle()
        // the app-open popup queue's subscribe offer (once a process)
        Screen.click("✕")
    }

    @Test
    fun moodCardLogsTheChosenMood() {
        library()
        assertTrue(tap("Mood tracker").contains("How are you feeling right now?"))
        tap("Not great")
        val after = tap("Save")
        assertFalse(after.contains("How are you feeling right now?"))
        assertEquals(listOf("NotGreat"), RalvoRaStore.getAllRecords().map { it.type })
    }

    @Test
    fun motivationCardShowsTheCategorysQuote() {
        library()
        val screen = tap("Motivation")
        assertTrue(screen, screen.contains("\"General\""))
        assertTrue(screen, listOf("A journey of a thousand miles begins with a single step.",
            "Luck is what happens when preparation meets opportunity.").any { screen.contains(it) })
    }

    @Test
    fun reflectionCardAnswersAReflection() {
        library()
        assertTrue(tap("Reflection").contains("\"Evening review\""))
        assertTrue(tap("Evening review").contains("\"Take a minute to look back on today.\""))
        assertTrue(tap("Next").contains("\"What went well today?\""))
        type("A long walk")
        // Done stores the answers and closes the question pages
        assertFalse(tap("Done").contains("\"What went well today?\""))
        val record = ReflectionCache.recordsByDay.values.flatten().single()
        assertEquals("TextContent_1" to "A long walk", record.contentId to record.answers[1])
    }

    @After
    fun close() = AppStart.close()
}
