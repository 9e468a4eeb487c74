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
class AccountPageTest : ProfileTabTest() {
    /** J-ACC-07/08: the settings page's account row opens the account page, whose name row opens the name editor. */
    @Test
    fun settingsAccountRowOpensTheAccountPage() {
        tap("Settings")
        tapRow("Account")
        assertEquals(R.id.account, AppStart.destination(activity))
        // the first commit's title bar (app.ui5.TitleBar) shows the page's title
        assertTrue(show().contains("\"Account\""))
        // J-ACC-08: its name row opens the name editor
        tap("Name")
        assertEquals(R.id.account_name, AppStart.destination(activity))
    }
}
