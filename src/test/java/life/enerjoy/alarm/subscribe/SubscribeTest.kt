package life.enerjoy.alarm.subscribe

import app.billing5.SubscriptionState
import app.guide.GuideStorage
import gdpr.consent.GdprConsent
import life.enerjoy.alarm.AppStart
import life.enerjoy.alarm.R
import life.enerjoy.alarm.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The in-app subscribe offer of the app's open; a purchase or a restore from it shows the loading dialog while it runs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class SubscribeTest {
    @Test
    fun purchaseFromTheInappOfferShowsTheLoadingDialogAndLeavesTheUserUnpaid() {
        GuideStorage.isGuideFinish = true
        GdprConsent.setGrantedState(true)
        val activity = AppStart.launch().get()
        Screen.idle()
        assertTrue(Screen.dump(), Screen.click("Subscribe now"))
        Screen.idle()
        // the purchase attempt shows the loading dialog over the main screen (SubscribeStateListener, …967)
        assertEquals(R.id.subscribe_loading_dialog, AppStart.destination(activity))
        AppStart.idleFor(1500)
        // the store answers unpaid: the purchase fails, its loading dialog closes and the user stays unpaid
        assertEquals(R.id.main, AppStart.destination(activity))
        assertFalse(SubscriptionState.isPremium())
        // Restore from the offer: loading while the store is asked, closed when it owns nothing
        assertTrue(Screen.click("Restore"))
        assertEquals(R.id.subscribe_loading_dialog, AppStart.destination(activity))
        AppStart.idleFor(1500)
        assertEquals(R.id.main, AppStart.destination(activity))
        assertFalse(SubscriptionState.isPremium())
    }

    @After
    fun close() = AppStart.close()
}
