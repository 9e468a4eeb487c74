package life.enerjoy.alarm.guide

import android.os.Handler
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.billing2.BillingRepository
import app.brinotor.BrinoTor
import app.model.extra.OpType
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import gdpr.consent.GdprConsent
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import life.enerjoy.alarm.AppStart
import life.enerjoy.alarm.R
import life.enerjoy.alarm.Screen
import life.enerjoy.brinotor.core.BrinoTorDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.LocalServer
import server.Reply

/** The guide paywall's cancel discount page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class GuideDiscountTest {
    /**
     * On the v1 paywall a purchase the user cancels in the store's sheet (GuideActionHandler 1) brings the cancel
     * discount page; its claim buys the discount plan from that page (GuideSubscribeHandler 1, Timing Cancel_Page).
     */
    @Test
    fun cancelledPurchaseBringsTheDiscountPage() {
        GdprConsent.setGrantedState(true)
        val activity = AppStart.launch().get()
        Screen.idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container) as NavHostFragment
        (host.childFragmentManager.fragments.first() as GuideFragment).finishGuide(OpType.PrimaryGoal)
        Screen.idle()
        AppStart.idleFor(2000)
        assertEquals(R.id.guide_subscribe_v1, AppStart.destination(activity))
        LocalServer.route("brinotor/events", "POST") { Reply.empty(500) }
        assertFalse(Screen.dump().contains("A special offer just for you"))
        // the test plays the store: once the purchase has started, its sheet answers that the user cancelled
        val cancelled = BillingResult::class.java.getDeclaredMethod("of", Int::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(null, BillingClient.BillingResponseCode.USER_CANCELED, "") as BillingResult
        Handler(Looper.getMainLooper()).post { BillingRepository.billingDataSource.onPurchasesUpdated(cancelled, null) }
        assertTrue(Screen.click("Continue"))
        AppStart.idleFor(500)
        assertTrue(Screen.dump().contains("A special offer just for you"))
        assertTrue(Screen.click("Claim offer"))
        AppStart.idleFor(1000)
        // the tracker's upload fails, so the events it stored stay in its store
        val clicked = runBlocking { BrinoTor.scope.async { BrinoTorDatabase.daoLazy.value.brinoTorDao().getEventsExcept(emptyList()) }.await() }
            .filter { it.name == "IAP_Guide_Button_Clicked" }
        assertEquals(1, clicked.size)
        assertTrue(clicked[0].parametersJsonString, clicked[0].parametersJsonString!!.contains("Cancel_Page"))
        assertEquals(R.id.guide_subscribe_v1, AppStart.destination(activity))
    }

    @After
    fun close() = AppStart.close()
}
