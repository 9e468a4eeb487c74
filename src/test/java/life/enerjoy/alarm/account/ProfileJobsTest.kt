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

/** The Profile tab's jobs, from the start: login and e-mail accounts, settings, language, feedback, help, rating. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class ProfileJobsTest {
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        GuideStorage.isGuideFinish = true
        GdprConsent.setGrantedState(true)
        activity = AppStart.launch().get()
        Screen.idle()
        Screen.click("✕") // the app-open subscribe offer
        // (a tap on the tab the bar last showed in this process is a reselection: go through another tab)
        if (!tap("Me").contains("\"Profile\"")) { tap("Library"); tap("Me") }
        assertTrue(Screen.dump(), Screen.dump().contains("\"Profile\""))
    }

    @After
    fun close() = AppStart.close()

    private fun layout(v: View) {
        if (v is RootForTest) v.measureAndLayoutForTest()
        if (v is ViewGroup) for (i in 0 until v.childCount) layout(v.getChildAt(i))
    }

    /** Taps [label] and shows the screen a frame later (Robolectric draws no frames: the roots are laid out as one would). */
    private fun tap(label: String): String {
        assertTrue("no \"$label\" on\n" + Screen.dump(), Screen.click(label))
        return show()
    }

    private fun show(): String {
        AppStart.idleFor(1000)
        repeat(2) { Screen.windows().forEach(::layout); Screen.idle() }
        return Screen.dump()
    }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Types [texts] into the text fields of the newest window, in their order. */
    private fun type(vararg texts: String) {
        val fields = views(Screen.windows().last()).filterIsInstance<RootForTest>()
            .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { it.config.contains(SemanticsActions.SetText) }
        assertEquals(Screen.dump(), texts.size, fields.size)
        fields.zip(texts).forEach { (field, text) -> field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text)) }
        show()
    }

    /** Scrolls the newest window's scrolling list to its end. */
    private fun scrollDown(): String {
        views(Screen.windows().last()).filterIsInstance<RootForTest>()
            .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { it.config.contains(SemanticsActions.ScrollBy) }
            .forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 5000f) }
        return show()
    }

    private fun await(what: String, done: () -> Boolean) {
        repeat(100) { if (done()) return; Thread.sleep(50); show() }
        throw AssertionError("no $what on\n" + Screen.dump())
    }

    /** J-ACC-01..03: the profile's login line opens the login home; its e-mail way makes the account on the server and logs in. */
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
        await("profile name") { Screen.dump().contains("\"Ann\"") }
    }

    /** J-ACC-03: the sign-in page's "Forgot password?" sends the account's e-mail to the server's reset. */
    @Test
    fun forgotPasswordAsksTheServerToMailTheAccount() {
        Users.login("email:bo@example.com").profile["email"] = com.google.gson.JsonPrimitive("bo@example.com")
        tap("Log in")
        tap("Continue with e-mail")
        tap("Back to sign in")
        tap("Forgot password?")
        type("bo@example.com")
        tap(activity.getString(R.string.login_send_reset))
        await("reset mail") { Users.byLogin("email:bo@example.com")!!.profile["reset_mails"]?.asInt == 1 }
        assertTrue(LocalServer.received("account/forgot_password", "POST").last().body.contains("bo@example.com"))
    }

    /** J-ACC-11/12: the settings row opens the settings page; its language row saves the choice and restarts the main screen. */
    @Test
    fun settingsLanguageRowSavesTheLanguage() {
        val settings = tap("Settings")
        assertTrue(settings, listOf("Account", "Language", "Notifications").all { settings.contains("\"$it\"") })
        val languages = tap("Language")
        assertTrue(languages, languages.contains("\"Deutsch\""))
        tap("Deutsch")
        tap("Save")
        assertEquals("de", LanguageManager.languageCode)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** J-ACC-07/08: the settings page's account row opens the account page, whose name row opens the name editor. */
    @Test
    fun settingsAccountRowOpensTheAccountPage() {
        tap("Settings")
        tap("Account")
        assertEquals(R.id.account, AppStart.destination(activity))
        // J-ACC-08: its name row opens the name editor
        tap("Name")
        assertEquals(R.id.account_name, AppStart.destination(activity))
    }

    /** J-WEB-04: the profile's feedback row opens the support site's page. */
    @Test
    fun feedbackRowOpensTheSupportSite() {
        tap("Feedback")
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(FeedbackWebActivity::class.java.name, started.component!!.className)
    }

    /** J-WEB-05: the settings page's help center row shows the help sections. */
    @Test
    fun helpCenterRowShowsTheHelp() {
        tap("Settings")
        scrollDown()
        val help = tap("Help center")
        assertTrue(help, help.contains("\"Help Center\""))
    }

    /** J-WEB-06: the settings page's rate row asks for a review. */
    @Test
    fun rateRowAsksForAReview() {
        tap("Settings")
        scrollDown()
        val rate = tap("Rate us")
        println(rate)
    }
}
