package life.enerjoy.alarm

import android.content.Intent
import android.net.Uri
import app.guide.GuideStorage
import gdpr.consent.GdprConsent
import life.enerjoy.alarm.main.MainActivity
import life.enerjoy.alarm.routine.discover.DiscoverDetailDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A returning user (consent given, guide finished) starts on the main screen; links lead from there. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class MainActivityTest {
    private fun returningUser(): MainActivity {
        GuideStorage.isGuideFinish = true
        GdprConsent.setGrantedState(true)
        val main = AppStart.launch().get()
        Screen.idle()
        // the app-open popup queue shows the in-app subscribe offer first (once a process)
        Screen.click("✕")
        return main
    }

    @Test
    fun aFinishedGuideStartsOnTheMainScreen() {
        val main = returningUser()
        assertEquals(R.id.main, AppStart.destination(main))
        assertTrue(Screen.dump().contains("Mood tracker"))
    }

    @Test
    fun discoverRoutineLinkOpensTheRoutine() {
        val main = returningUser()
        main.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse(AppStart.ROUTINE_LINK)))
        AppStart.idleFor(600)
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<DiscoverDetailDialog>().single()
        assertEquals("Routine_3016", dialog.requireArguments().getString("routine_id"))
        assertTrue(Screen.dump().contains("A calm morning"))
    }

    @After
    fun close() = AppStart.close()
}
