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
    /** A logged-in account's page logs out after the confirmation; the session is gone. */
    @Test
    fun accountPageLogsOut() = leaveAccount("di@example.com", "Log out", "Log out of your account?", "Log out")

    /**
     * The account page's delete row: its own confirmation (isDelete), then the same sign-out as logging out (the app
     * sends no delete request); the session is gone.
     */
    @Test
    fun accountPageDeleteRowLogsOut() = leaveAccount("del@example.com", "Delete account", "Delete your account?", "Delete")

    private fun leaveAccount(email: String, row: String, question: String, confirmLabel: String) {
        tap("Log in")
        tap("Continue with e-mail")
        type("Di", email, "secret123")
        tap("Sign up")
        await("login") { Users.byLogin("email:$email") != null && AccountManager.loginState.value == LoginState.Login && !Screen.dump().contains("Keep your routines safe") }
        tap("Settings")
        tapRow("Account")
        tapRow(row)
        val confirm = show()
        assertTrue(confirm, confirm.contains(question))
        tap(confirmLabel)
        await("logout") { AccountManager.loginState.value != LoginState.Login && !AccountManager.hasSessionToken }
    }
}
