package life.enerjoy.alarm.guide

import androidx.navigation.fragment.NavHostFragment
import app.billing5.PlanSelection
import app.billing5.SubscriptionState
import app.guide.GuideStorage
import app.model.extra.OpType
import gdpr.consent.GdprConsent
import life.enerjoy.alarm.AppStart
import life.enerjoy.alarm.R
import life.enerjoy.alarm.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A paid user who finishes the guide goes straight on to the main screen (…914), past every paywall. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class GuidePremiumTest {
    @Test
    fun paidUserGoesFromTheGuideEndToTheMainScreen() {
        GdprConsent.setGrantedState(true)
        val activity = AppStart.launch().get()
        Screen.idle()
        // the test makes the user paid the way the debug page's "force subscribe" does (the billing stand-in sells nothing)
        SubscriptionState.planStateFlow.value = PlanSelection.ForceSubscribe
        Screen.idle()
        assertTrue(SubscriptionState.isPremium())
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container) as NavHostFragment
        (host.childFragmentManager.fragments.first() as GuideFragment).finishGuide(OpType.PrimaryGoal)
        Screen.idle()
        assertTrue(GuideStorage.isGuideFinish)
        assertEquals(R.id.main, AppStart.destination(activity))
    }

    @After
    fun close() = AppStart.close()
}
