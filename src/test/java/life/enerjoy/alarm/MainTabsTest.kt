package life.enerjoy.alarm

import app.guide.GuideStorage
import gdpr.consent.GdprConsent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The main screen's bottom bar: a tap on a tab shows that tab's route of the main tab graph. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class MainTabsTest {
    private fun tap(tab: String): String {
        assertTrue(Screen.click(tab))
        AppStart.idleFor(1000)
        return Screen.dump()
    }

    @Test
    fun aTapOnABottomTabShowsItsRoute() {
        GuideStorage.isGuideFinish = true
        GdprConsent.setGrantedState(true)
        AppStart.launch()
        Screen.idle()
        // the app-open popup queue's subscribe offer (once a process)
        Screen.click("✕")
        // the graph starts on the Library route
        assertTrue(Screen.dump().contains("Mood tracker"))
        val profile = tap("Me")
        assertTrue(profile.contains("\"Profile\""))
        assertFalse(profile.contains("Mood tracker"))
        // the Routine route shows the today list
        val routine = tap("Routine")
        assertTrue(routine.contains("\"Habits\""))
        assertFalse(routine.contains("\"Profile\""))
        val discover = tap("Discover")
        assertFalse(discover.contains("\"Habits\""))
        assertEquals(2, Regex("compose \"Discover\"").findAll(discover.substringAfterLast("window ")).count())
    }

    @After
    fun close() = AppStart.close()
}
