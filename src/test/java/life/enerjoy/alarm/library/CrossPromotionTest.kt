package life.enerjoy.alarm.library

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.guide.GuideStorage
import app.promotion.PromotionManager
import gdpr.consent.GdprConsent
import life.enerjoy.alarm.AppStart
import life.enerjoy.alarm.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** With the remote app-open promotion on, the app open shows the cross-promotion popup; a promoted app's row opens its link. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class CrossPromotionTest {
    @Test
    fun appOpenShowsThePromotionAndARowOpensTheAppsLink() {
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("abtesting_config", 0).edit()
            .putString("issue-921446b8v/unsubscriber_timing", """{"App_Open":{"if_open":true,"show_rule":"2_1_0","pop_plan":"PopUp"}}""")
            .commit()
        // the main tab was opened in two earlier sessions
        PromotionManager.mainViewedCount = 2
        GuideStorage.isGuideFinish = true
        GdprConsent.setGrantedState(true)
        val activity = AppStart.launch().get()
        AppStart.idleFor(1000)
        val screen = Screen.dump()
        assertTrue(screen, screen.contains("\"Intermittent Fasting\"") && screen.contains("\"JustFit\""))
        assertTrue(Screen.click("JustFit"))
        val link = shadowOf(activity).nextStartedActivity.data.toString()
        assertTrue(link, link.startsWith("https://promo-link-b.example/path-b"))
        assertEquals(1, PromotionManager.popupDialogAppOpenSceneViewedCount)
    }

    @After
    fun close() = AppStart.close()
}
