package life.enerjoy.alarm.account

import app.session.AccountManager
import app.session.LoginState
import life.enerjoy.alarm.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Users

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class LogoutTest : ProfileTabTest() {
    /** J-ACC-10: a logged-in account's page logs out after the confirmation; the session is gone. */
    @Test
    fun accountPageLogsOut() {
        tap("Log in")
        tap("Continue with e-mail")
        type("Di", "di@example.com", "secret123")
        tap("Sign up")
        await("login") { Users.byLogin("email:di@example.com") != null && AccountManager.loginState.value == LoginState.Login && !Screen.dump().contains("Keep your routines safe") }
        tap("Settings")
        tapRow("Account")
        tapRow("Log out")
        val confirm = show()
        assertTrue(confirm, confirm.contains("Log out of your account?"))
        tap("Log out")
        await("logout") { AccountManager.loginState.value != LoginState.Login && !AccountManager.hasSessionToken }
    }
}
