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
import app.user.UserProfile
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
    /** The settings page's account row opens the account page, whose name row opens the name editor. */
    @Test
    fun settingsAccountRowOpensTheAccountPage() {
        tap("Settings")
        tapRow("Account")
        assertEquals(R.id.account, AppStart.destination(activity))
        // the first commit's title bar (app.ui5.TitleBar) shows the page's title
        assertTrue(show().contains("\"Account\""))
        // Its name row opens the name editor
        tap("Name")
        assertEquals(R.id.account_name, AppStart.destination(activity))
    }

    /** Logged in, the name editor's Done sends the name to the server (PUT api/account/me); the phone keeps the name the server answers. */
    @Test
    fun theNewNameIsSavedOnTheServer() {
        val user = Users.login("email:nm@example.com")
        AccountManager.saveLogin(1, user.uid, "nm@example.com", Users.newToken(user))
        tap("Settings")
        tapRow("Account")
        tap("Name")
        type("Nia")
        tap("Done")
        await("name saved") { UserProfile.username == "Nia" && AppStart.destination(activity) == R.id.account }
        assertEquals("Nia", user.profile["name"]!!.asString)
    }

    @After
    fun logout() = AccountManager.saveLogin(-1, "", "", "")
}
