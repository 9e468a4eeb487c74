package life.enerjoy.alarm.library

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import app.guide.GuideStorage
import app.mood.RalvoRaStore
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
        println("Q2\n" + tap("Next"))
    }

    @After
    fun close() = AppStart.close()
}
