package life.enerjoy.alarm

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import app.guide.GuideStorage
import gdpr.consent.GdprConsent
import org.junit.After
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
        // Robolectric draws no frames, and a Compose root measures and places content that changed
        // inside it (a new route) while drawing: lay the roots out as a frame would, twice (data first shown)
        repeat(2) { Screen.windows().forEach(::layout); Screen.idle() }
        return Screen.dump()
    }

    private fun layout(v: View) {
        if (v is RootForTest) v.measureAndLayoutForTest()
        if (v is ViewGroup) for (i in 0 until v.childCount) layout(v.getChildAt(i))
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
        // the profile screen's rows: the login line (logged out) and ProfileActions' feedback, contact, community
        assertTrue(profile, listOf("Log in", "Feedback", "Contact us", "Community").all { profile.contains("\"$it\"") })
        // the Routine route shows the today list
        val routine = tap("Routine")
        assertTrue(routine.contains("\"Habits\""))
        assertFalse(routine.contains("\"Profile\""))
        // the Discover route lists the content config's discover card
        val discover = tap("Discover")
        assertFalse(discover.contains("\"Habits\""))
        assertTrue(discover, discover.contains("\"A calm morning\""))
        // the Challenge route, a fresh entry after the tab pop, shows its list
        val challenge = tap("Challenge")
        assertTrue(challenge, challenge.contains("\"Challenges\"") && challenge.contains("\"Tips\""))
        // and the Library route its cards again
        val library = tap("Library")
        assertTrue(library, library.contains("Mood tracker"))
    }

    @After
    fun close() = AppStart.close()
}
