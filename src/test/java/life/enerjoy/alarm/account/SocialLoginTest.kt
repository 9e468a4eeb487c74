package life.enerjoy.alarm.account

import app.session.AccountManager
import app.session.LoginState
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import java.util.Date
import life.enerjoy.alarm.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Users

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class SocialLoginTest : ProfileTabTest() {
    // the Facebook sign-in needs a session: the anonymous login that follows the consent
    override val consentOnThisStart = true

    /** The login home's Facebook way logs in on the server with the Facebook token; the session is the account's. */
    @Test
    fun facebookSignInLogsInOnTheServer() {
        await("anonymous session") { AccountManager.anonymitySessionToken.isNotEmpty() }
        // the user signs in on Facebook (the SDK's stand-in hands this test's result)
        LoginManager.testResult = LoginResult(AccessToken("fb-token-1", Date(System.currentTimeMillis() + 3_600_000), "fb-user-1"))
        try {
            // the login home's ways (the first commit's LoginScreenLambda 1): all four, Google too where no Play Store is
            val home = tap("Log in")
            assertTrue(home, listOf("Facebook", "Google", "Apple", "e-mail").all { home.contains("\"Continue with $it\"") })
            tap("Continue with Facebook")
            await("login") { AccountManager.loginState.value == LoginState.Login && !Screen.dump().contains("Keep your routines safe") }
        } finally {
            LoginManager.testResult = null
        }
        val user = Users.byToken(AccountManager.getToken())!!
        assertEquals(user.uid, AccountManager.uid)
        // the account is the one the server keeps for this Facebook login
        assertTrue(user.logins.toString(), user.logins.single().startsWith("facebook:") && "fb-token-1" in user.logins.single())
    }
}
