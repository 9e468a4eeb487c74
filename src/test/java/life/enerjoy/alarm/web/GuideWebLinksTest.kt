package life.enerjoy.alarm.web

import android.webkit.WebView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.model.extra.OpType
import gdpr.consent.GdprConsent
import life.enerjoy.alarm.AppStart
import life.enerjoy.alarm.R
import life.enerjoy.alarm.Screen
import life.enerjoy.alarm.guide.GuideFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The guide paywall's Terms of Use and Privacy Policy links open the in-app browser on their pages. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class GuideWebLinksTest {
    @Test
    fun paywallLinksOpenTheInAppBrowser() {
        GdprConsent.setGrantedState(true)
        val activity = AppStart.launch().get()
        Screen.idle()
        // the guide's last answer leads to the free-trial page, two seconds on to the paywall (remote type Old: v1)
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container) as NavHostFragment
        (host.childFragmentManager.fragments.first() as GuideFragment).finishGuide(OpType.PrimaryGoal)
        Screen.idle()
        AppStart.idleFor(2000)
        assertEquals(R.id.guide_subscribe_v1, AppStart.destination(activity))
        for ((link, url) in listOf("Terms of Use" to R.string.guide_subscribe_terms_url, "Privacy Policy" to R.string.guide_subscribe_privacy_url)) {
            assertTrue(Screen.click(link))
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(WebBrowserActivity::class.java.name, intent.component?.className)
            // the browser shows the link's title and loads its page
            val browser = Robolectric.buildActivity(WebBrowserActivity::class.java, intent).setup().get()
            assertEquals(link, browser.findViewById<TextView>(R.id.web_subtitle).text.toString())
            assertEquals(activity.getString(url), shadowOf(browser.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
            browser.finish()
        }
    }

    @After
    fun close() = AppStart.close()
}
