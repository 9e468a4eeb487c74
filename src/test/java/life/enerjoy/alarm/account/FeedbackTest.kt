package life.enerjoy.alarm.account

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.guide.GuideStorage
import app.locale.LanguageManager
import app.session.AccountManager
import app.session.LoginState
import gdpr.consent.GdprConsent
import life.enerjoy.alarm.AppStart
import life.enerjoy.alarm.main.MainActivity
import life.enerjoy.alarm.R
import life.enerjoy.alarm.Screen
import life.enerjoy.alarm.main.profile.web.FeedbackWebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.LocalServer
import server.Users

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class FeedbackTest : ProfileTabTest() {
    /** The profile's feedback row opens the support site's page. */
    @Test
    fun feedbackRowOpensTheSupportSite() {
        tap("Feedback")
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(FeedbackWebActivity::class.java.name, started.component!!.className)
    }

    /** The profile's Contact us row writes to the support address by mail; its Community row opens the community's invite page. */
    @Test
    fun contactAndCommunityRowsOpenMailAndTheCommunity() {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        tap("Contact us")
        val mail = app.nextStartedActivity
        assertEquals("com.google.android.gm", mail.`package`)
        assertTrue(mail.dataString, mail.dataString!!.startsWith("mailto:contact@help.example?subject="))
        tap("Community")
        val page = app.nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW to "https://chat.example/invite", page.action to page.dataString)
    }
}
