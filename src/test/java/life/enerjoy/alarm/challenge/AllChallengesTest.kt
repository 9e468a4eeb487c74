package life.enerjoy.alarm.challenge

import life.enerjoy.alarm.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The tab's "More challenges" header opens the list of every challenge, running or not. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class AllChallengesTest : ChallengeTab() {
    @Test
    fun theHeaderOpensAllChallenges() {
        launch()
        val tab = tapChallengeTab()
        assertTrue(tab, !tab.contains("\"Campus Glow-Up\""))
        assertTrue(Screen.click("More challenges"))
        val all = settle()
        assertTrue(all, all.contains("\"Campus Glow-Up\"") && all.contains("\"The Green Prescription\""))
    }
}
