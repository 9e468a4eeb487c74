package life.enerjoy.alarm.library

import android.content.Intent
import android.net.Uri
import app.webbridge.WebPageBridge
import life.enerjoy.alarm.Screen
import life.enerjoy.alarm.web.QuizPageTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * A Discover quiz page's script asks for the partner's therapy offer through the page's bridge
 * (WebBridge.openAPPLink("GalmeTor")); with the remote introduction page off, the partner's link opens for the quiz's scene.
 */
class GalmeTorBridgeTest : QuizPageTest() {
    @Test
    fun theQuizPagesGalmeTorLinkOpensThePartnersOffer() {
        val (_, web) = openQuizPage()
        val bridge = shadowOf(web).getJavascriptInterface("WebBridge") as WebPageBridge
        // what the page's script calls
        bridge.openAPPLink("GalmeTor")
        Screen.idle()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        val link: Uri = intent.data!!
        assertEquals("hasofferstracking.galmetor.com", link.host)
        // the quiz card's scene (a quiz of no known type: the depression test's)
        assertEquals("DiscoverDepression", link.getQueryParameter("aff_sub4"))
    }
}
