package life.enerjoy.alarm.library

import affirmation.AffirmationFragment
import affirmation.AffirmationSettings
import app.guide.GuideStorage
import app.mood.RalvoRaStore
import gdpr.consent.GdprConsent
import life.enerjoy.alarm.AppStart
import life.enerjoy.alarm.Screen
import org.junit.After
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The daily affirmation pops up when the user comes back to the main screen, once a day. */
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
        // Share (ActionDispatcher 2): the card of this showing (MoodScreenKt.showMoodImage) is set up off-screen and a
        // second later captured and offered to the system share sheet
        val popup = main.get().supportFragmentManager.fragments.filterIsInstance<AffirmationFragment>().single()
        assertTrue(Screen.click("Share"))
        assertEquals(true, popup.visibleState.value)
        assertEquals(1, popup.binding!!.frameContainer.childCount)
        var chooser: Intent? = null
        for (i in 0 until 20) {
            AppStart.idleFor(200)
            chooser = shadowOf(main.get()).nextStartedActivity
            if (chooser != null) break
        }
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "image/png", send.action to send.type)
        assertTrue(send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString().contains("affirmation_share_"))
        assertEquals(false, popup.visibleState.value)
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
