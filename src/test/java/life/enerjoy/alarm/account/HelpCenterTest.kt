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
class HelpCenterTest : ProfileTabTest() {
    /** The settings page's help center row shows the help sections. */
    @Test
    fun helpCenterRowShowsTheHelp() {
        tap("Settings")
        scrollDown()
        val help = tap("Help center")
        assertTrue(help, help.contains("\"Help Center\""))
    }

    /** A question's card opens its answer pages (HelpCenterAnswerDialog by the section's id). */
    @Test
    fun questionCardOpensItsAnswer() {
        tap("Settings")
        scrollDown()
        tap("Help center")
        val answer = tapRow("How do I make an alarm repeat?")
        assertTrue(answer, answer.contains("Open the alarm and choose the days it repeats on."))
    }

    /** The general section's card opens its list of steps (VerticalAnswerFragment). */
    @Test
    fun generalCardOpensItsSteps() {
        tap("Settings")
        scrollDown()
        tap("Help center")
        scrollDown()
        val steps = tapRow("Help Center")
        assertTrue(steps, steps.contains("Have you met a problem?"))
    }
}
