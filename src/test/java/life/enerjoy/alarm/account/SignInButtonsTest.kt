package life.enerjoy.alarm.account

import app.session.AccountManager
import app.session.LoginState
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import java.util.Date
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Users

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class SignInButtonsTest : ProfileTabTest() {
    override val consentOnThisStart = true

    /** Social login from the sign-in page: below its "or sign in with" divider, the row's Facebook button logs in. */
    @Test
    fun signInPageFacebookButtonLogsIn() {
        await("anonymous session") { AccountManager.anonymitySessionToken.isNotEmpty() }
        LoginManager.testResult = LoginResult(AccessToken("fb-token-2", Date(System.currentTimeMillis() + 3_600_000), "fb-user-2"))
        try {
            tap("Log in")
            val page = tapLink("Already have an account? Log in", "Log in")
            assertTrue(page, page.contains("\"or sign in with\"") && page.contains("\"Google\"") && page.contains("\"Apple\""))
            tap("Facebook")
            await("login") { AccountManager.loginState.value == LoginState.Login }
        } finally {
            LoginManager.testResult = null
        }
        assertTrue(Users.byToken(AccountManager.getToken())!!.logins.single().contains("fb-token-2"))
    }
}
