package life.enerjoy.alarm.guide

import android.content.Context
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.brinotor.BrinoTor
import app.model.extra.OpType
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

/** The guide paywall's waiting discount page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class GuideWaitingDiscountTest {
    /**
     * With the remote waiting_discount on, the v1 paywall shows its waiting discount page after the remote
     * waiting_discount_timing (DispatchingSuspendLambda 7); its claim buys from that page (GuideSubscribeHandler 2).
     */
    @Test
    fun waitingOnThePaywallBringsTheDiscountPage() {
        GdprConsent.setGrantedState(true)
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("abtesting_config", 0).edit()
            .putString("issue-8q1yzotl5/waiting_discount", "50OFF").putString("issue-8q1yzotl5/waiting_discount_timing", "3").commit()
        val activity = AppStart.launch().get()
        Screen.idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container) as NavHostFragment
        (host.childFragmentManager.fragments.first() as GuideFragment).finishGuide(OpType.PrimaryGoal)
        Screen.idle()
        AppStart.idleFor(2000)
        assertEquals(R.id.guide_subscribe_v1, AppStart.destination(activity))
        LocalServer.route("brinotor/events", "POST") { Reply.empty(500) }
        AppStart.idleFor(1000)
        assertFalse(Screen.dump().contains("A special offer just for you"))
        AppStart.idleFor(2500)
        assertTrue(Screen.dump().contains("A special offer just for you"))
        assertTrue(Screen.click("Claim offer"))
        AppStart.idleFor(1000)
        // the tracker's upload fails, so the events it stored stay in its store
        val clicked = runBlocking { BrinoTor.scope.async { BrinoTorDatabase.daoLazy.value.brinoTorDao().getEventsExcept(emptyList()) }.await() }
            .filter { it.name == "IAP_Guide_Button_Clicked" }
        assertEquals(1, clicked.size)
        assertTrue(clicked[0].parametersJsonString, clicked[0].parametersJsonString!!.contains("Waiting_Page"))
    }

    @After
    fun close() = AppStart.close()
}
