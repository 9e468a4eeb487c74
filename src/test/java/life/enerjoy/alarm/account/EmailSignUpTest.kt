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
    /**
     * J-ACC-01..03: the profile's login line opens the login home; its e-mail way makes the account on the server, logs in
     * and shows the name typed; after a sign-out, the e-mail sign-in logs in again.
     */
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
        // after a sign-out the login home opens again with no progress left over; a wrong password is told on the
        // sign-in form, which stays; the right one logs in and the Me tab shows the account's name
        tap("Settings")
        tapRow("Account")
        tapRow("Log out")
        tap("Log out")
        await("logout") { AccountManager.loginState.value != LoginState.Login && !AccountManager.hasSessionToken }
        activity.onBackPressedDispatcher.onBackPressed()
        tap("Me")
        val again = tap("Log in")
        assertTrue(again, again.contains("Keep your routines safe") && !again.contains("Logging in"))
        tapLink("Already have an account? Log in", "Log in")
        type("ann@example.com", "wrong-pass")
        tap("Log in")
        await("the form's message") { Screen.dump().contains("Something went wrong. Please try again.") }
        if (Screen.dump().contains("Sync your data")) tap("No, thanks")
        assertTrue(Screen.dump(), Screen.dump().contains("Forgot password?") && AccountManager.loginState.value != LoginState.Login)
        type("ann@example.com", "secret123")
        tap("Log in")
        await("signed in") { AccountManager.loginState.value == LoginState.Login && !Screen.dump().contains("Forgot password?") }
        await("the account's name") { Screen.dump().contains("compose \"Ann\" [clickable]") }
    }
}
