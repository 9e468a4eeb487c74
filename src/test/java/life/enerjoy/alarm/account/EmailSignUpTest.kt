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
     * The profile's login line opens the login home; its e-mail way makes the account on the server, logs in
     * and shows the name typed; after a sign-out, the e-mail sign-in logs in again; a second account signed up with its
     * name, each account signed in after the other shows its own name; a form shows only its own tries' messages.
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
        logOut()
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
        // a second account: its sign-up page shows no message before its own try, and its name becomes the account's
        logOut()
        tap("Log in")
        val second = tap("Continue with e-mail")
        assertTrue(second, second.contains("\"Create account\"") && !second.contains("Something went wrong"))
        type("Ben Lee", "ben@example.com", "secret456")
        tap("Sign up")
        await("the second account's name") { Screen.dump().contains("compose \"Ben Lee\" [clickable]") }
        await("the name on the server") { Users.byLogin("email:ben@example.com")!!.profile["name"]?.asString == "Ben Lee" }
        // a system Back on the sign-in page goes back to the login home and leaves no form; each account signed in
        // after the other shows its own name
        logOut()
        tap("Log in")
        tapLink("Already have an account? Log in", "Log in")
        back()
        val closed = show()
        assertTrue(closed, closed.contains("Keep your routines safe") && !closed.contains("Forgot password?") && !closed.contains("Create account"))
        val signIn = tapLink("Already have an account? Log in", "Log in")
        assertTrue(signIn, signIn.contains("Forgot password?") && !signIn.contains("Something went wrong"))
        signIn("ann@example.com", "secret123", "Ann")
        logOut()
        tap("Log in")
        tapLink("Already have an account? Log in", "Log in")
        signIn("ben@example.com", "secret456", "Ben Lee")
    }

    /** While the sign-up request runs, its button shows the spinner in place of its label. */
    @Test
    fun signUpButtonShowsItsSpinnerWhileTheSignUpRuns() {
        tap("Log in")
        tap("Continue with e-mail")
        // the running state LoginViewModel.checkConnectionAndSync puts in its syncState until the answer comes;
        // the spinner turns for ever: from here frames run only as the clock moves
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        androidx.lifecycle.ViewModelProvider(activity)[app.auth.LoginViewModel::class.java].syncState.value = app.state.Syncing
        val running = show()
        assertTrue(running, running.contains("\"Create account\"") && !running.contains("\"Sign up\""))
    }

    private fun signIn(email: String, password: String, name: String) {
        type(email, password)
        tap("Log in")
        await("signed in") { AccountManager.loginState.value == LoginState.Login && !Screen.dump().contains("Forgot password?") }
        await("$name's name") { Screen.dump().contains("compose \"$name\" [clickable]") }
    }

    private fun back() {
        Screen.windows().last().dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
        Screen.windows().last().dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))
    }

    private fun logOut() {
        tap("Settings")
        tapRow("Account")
        tapRow("Log out")
        tap("Log out")
        await("logout") { AccountManager.loginState.value != LoginState.Login && !AccountManager.hasSessionToken }
        activity.onBackPressedDispatcher.onBackPressed()
        tap("Me")
    }
}
