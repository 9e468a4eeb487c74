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
class EmailSignUpTest : ProfileTabTest() {
    /** J-ACC-01..03: the profile's login line opens the login home; its e-mail way makes the account on the server, logs in and shows the name typed. */
    @Test
    fun profileLoginSignsUpByEmail() {
        val home = tap("Log in")
        assertTrue(home, home.contains("\"Keep your routines safe\"") && home.contains("\"Continue with e-mail\""))
        val signUp = tap("Continue with e-mail")
        assertTrue(signUp, signUp.contains("\"Create account\""))
        type("Ann", "ann@example.com", "secret123")
        tap("Sign up")
        await("account") { Users.byLogin("email:ann@example.com") != null && AccountManager.loginState.value == LoginState.Login }
        assertEquals("ann@example.com", Users.byLogin("email:ann@example.com")!!.profile["email"]!!.asString)
        // the login closes after the post-login sync (LoginFlowHandler) and the profile shows the account's row, no longer the login line
        await("logged-in profile") { !Screen.dump().contains("compose \"Log in\" [clickable]") && !Screen.dump().contains("Keep your routines safe") }
        // the account's row shows the name typed in the form
        await("the typed name") { Screen.dump().contains("compose \"Ann\" [clickable]") }
    }
}
