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
class LanguageTest : ProfileTabTest() {
    /**
     * The settings row opens the settings page; its language row saves the choice and restarts the main
     * screen, which tells the server of the signed-in account the language it applied.
     */
    @Test
    fun settingsLanguageRowSavesTheLanguage() {
        tap("Log in")
        tap("Continue with e-mail")
        type("Di", "lang@example.com", "secret123")
        tap("Sign up")
        await("login") { AccountManager.loginState.value == LoginState.Login && !Screen.dump().contains("Keep your routines safe") }
        val settings = tap("Settings")
        assertTrue(settings, listOf("Account", "Language", "Notifications").all { settings.contains("\"$it\"") })
        val languages = tap("Language")
        assertTrue(languages, languages.contains("\"Deutsch\""))
        tap("Deutsch")
        tap("Save")
        assertEquals("de", LanguageManager.languageCode)
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        val restarted = org.robolectric.Robolectric.buildActivity(MainActivity::class.java, restart).setup()
        val user = Users.byLogin("email:lang@example.com")!!
        await("language on the server") { user.profile["language"]?.asString == "german" }
        restarted.pause().stop().destroy()
    }
}
