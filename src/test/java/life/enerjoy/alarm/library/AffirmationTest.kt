package life.enerjoy.alarm.library

import affirmation.AffirmationFragment
import affirmation.AffirmationSettings
import app.guide.GuideStorage
import app.mood.RalvoRaStore
import gdpr.consent.GdprConsent
import life.enerjoy.alarm.AppStart
import life.enerjoy.alarm.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J-MOT-04: the daily affirmation pops up when the user comes back to the main screen, once a day. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class AffirmationTest {
    @Test
    fun comingBackShowsTheAffirmationOnceADay() {
        GuideStorage.isGuideFinish = true
        GdprConsent.setGrantedState(true)
        val main = AppStart.launch()
        Screen.idle()
        fun shown() = main.get().supportFragmentManager.fragments.count { it is AffirmationFragment }
        val shows = AffirmationSettings.showIndex
        // the user leaves and comes back
        main.pause().stop(); main.start().resume(); AppStart.idleFor(1000)
        assertEquals(1, shown())
        // the mood screen (MoodScreenKt.showMoodScreen) of this showing: the question and the five moods
        assertTrue(Screen.dump().let { it.contains("How are you feeling today?") && it.contains("\"Great\"") && it.contains("\"Bad\"") })
        assertEquals(shows + 1, AffirmationSettings.showIndex)
        val before = RalvoRaStore.getAllRecords().map { it.id }
        assertTrue(Screen.click("NotGreat"))
        AppStart.idleFor(1000)
        assertEquals(0, shown())
        assertEquals(listOf("NotGreat"), RalvoRaStore.getAllRecords().filter { it.id !in before }.map { it.type })
        // again the same day: no second popup
        main.pause().stop(); main.start().resume(); AppStart.idleFor(1000)
        assertEquals(0, shown())
    }

    @After
    fun close() = AppStart.close()
}
