package life.enerjoy.alarm.guide

import androidx.navigation.fragment.NavHostFragment
import app.brinotor.BrinoTor
import app.model.extra.OpType
import gdpr.consent.GdprConsent
import life.enerjoy.alarm.AppStart
import life.enerjoy.alarm.R
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import life.enerjoy.alarm.Screen
import life.enerjoy.brinotor.core.BrinoTorDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.LocalServer
import server.Reply

/** With the remote paywall type Old: the guide's v1 paywall. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class GuidePaywallV1Test {
    /**
     * With the remote paywall type Old (the default) the trial page goes on to the v1 paywall (…919); a restore
     * there (first-commit GuideSubscribeAction 1 / GuideSubscribeHandler 0) with nothing bought logs
     * IAP_Restore_Failed and stays; its close goes on past the paywall (the extend guide, not done yet).
     */
    @Test
    fun oldPaywallRestoreWithNothingBoughtStays() {
        GdprConsent.setGrantedState(true)
        val activity = AppStart.launch().get()
        Screen.idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container) as NavHostFragment
        (host.childFragmentManager.fragments.first() as GuideFragment).finishGuide(OpType.PrimaryGoal)
        Screen.idle()
        AppStart.idleFor(2000)
        assertEquals(R.id.guide_subscribe_v1, AppStart.destination(activity))
        // the tracker's upload fails, so the events it stored stay in its store
        LocalServer.route("brinotor/events", "POST") { Reply.empty(500) }
        assertTrue(Screen.click("Restore"))
        AppStart.idleFor(1500)
        // GuideSubscribeAction 1 and GuideSubscribeHandler 0: nothing bought, the restore failed and the page stays
        assertEquals(setOf("IAP_Restore_Clicked", "IAP_Restore_Failed"), events().filter { it.startsWith("IAP_Restore") }.toSet())
        assertEquals(R.id.guide_subscribe_v1, AppStart.destination(activity))
        assertTrue(Screen.click("✕"))
        AppStart.idleFor(1000)
        assertEquals(R.id.guide_extend, AppStart.destination(activity))
    }

    /** The names of the events the tracker stored (read on its thread). */
    private fun events(): List<String> =
        runBlocking { BrinoTor.scope.async { BrinoTorDatabase.daoLazy.value.brinoTorDao().getEventsExcept(emptyList()) }.await() }.map { it.name }

    @After
    fun close() = AppStart.close()
}
