package life.enerjoy.alarm.wheel

import app.billing5.SubscriptionState
import app.dialog.BaseDialogFragment
import app.wheel.WheelSubscribeFragment
import gdpr.consent.GdprConsent
import life.enerjoy.alarm.AppStart
import life.enerjoy.alarm.Screen
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The wheel's offer page (SkuOptionItem), shown as the wheel shows it once the free spins are used up. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class WheelPaywallTest {
    @Test
    fun offerPageShowsTheGiftSku() {
        GdprConsent.setGrantedState(true)
        AppStart.launch()
        Screen.idle()
        BaseDialogFragment.show(WheelSubscribeFragment(), null, 7)
        Screen.idle()
        val page = Screen.dump()
        // the billing stand-in knows no store prices, so the catalogue's built-in yearly products stand:
        // the gift price set against the regular one, under the page's title and over its buy button
        assertTrue(page, page.contains("per year"))
        assertTrue(page, page.contains("\$29.99 for P1Y, regular price \$39.99"))
        assertTrue(Screen.click("Continue"))
        assertFalse(SubscriptionState.isPremium())
    }

    @After
    fun close() = AppStart.close()
}
