package life.enerjoy.alarm.account

import life.enerjoy.alarm.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.LocalServer
import server.Users

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class PasswordResetTest : ProfileTabTest() {
    /** The login home's "Log in" link, then the sign-in page's "Forgot password?", sends the account's e-mail to the server's reset. */
    @Test
    fun forgotPasswordAsksTheServerToMailTheAccount() {
        Users.login("email:bo@example.com").profile["email"] = com.google.gson.JsonPrimitive("bo@example.com")
        tap("Log in")
        tapLink("Already have an account? Log in", "Log in")
        tap("Forgot password?")
        type("bo@example.com")
        tap(activity.getString(R.string.login_send_reset))
        await("reset mail") { Users.byLogin("email:bo@example.com")!!.profile["reset_mails"]?.asInt == 1 }
        assertTrue(LocalServer.received("account/forgot_password", "POST").last().body.contains("bo@example.com"))
    }
}
