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
class PasswordResetTest : ProfileTabTest() {
    /** J-ACC-03: the sign-in page's "Forgot password?" sends the account's e-mail to the server's reset. */
    @Test
    fun forgotPasswordAsksTheServerToMailTheAccount() {
        Users.login("email:bo@example.com").profile["email"] = com.google.gson.JsonPrimitive("bo@example.com")
        tap("Log in")
        touchLink("Already have an account? Log in", "Log in")
        tap("Forgot password?")
        type("bo@example.com")
        tap(activity.getString(R.string.login_send_reset))
        await("reset mail") { Users.byLogin("email:bo@example.com")!!.profile["reset_mails"]?.asInt == 1 }
        assertTrue(LocalServer.received("account/forgot_password", "POST").last().body.contains("bo@example.com"))
    }
}
