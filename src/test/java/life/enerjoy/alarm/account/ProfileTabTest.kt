package life.enerjoy.alarm.account

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import server.LocalServer
import server.Users

/**
 * The Profile tab as a user reaches it from the start: the guide done and consent given, the main screen
 * launched, the app-open offer closed and the Me tab tapped. Each job's test is a class of its own: the
 * build runs each test class in a new JVM, a new process as when the phone starts the app.
 */
abstract class ProfileTabTest {
    protected lateinit var main: ActivityController<MainActivity>
    protected lateinit var activity: MainActivity

    /** The user gives consent on this start (the app's anonymous login follows it); else an earlier start had it. */
    protected open val consentOnThisStart = false

    @Before
    fun start() {
        GuideStorage.isGuideFinish = true
        if (!consentOnThisStart) GdprConsent.setGrantedState(true)
        main = AppStart.launch()
        activity = main.get()
        Screen.idle()
        if (consentOnThisStart) {
            AppStart.agreeToConsent(activity)
            // the policy page finishes on "Agree" and the phone brings the main screen back to the front
            main.pause().resume()
        }
        Screen.click("✕") // the app-open subscribe offer
        assertTrue(Screen.dump(), tap("Me").contains("\"Profile\""))
    }

    @After
    fun close() = AppStart.close()

    protected fun layout(v: View) {
        if (v is RootForTest) v.measureAndLayoutForTest()
        if (v is ViewGroup) for (i in 0 until v.childCount) layout(v.getChildAt(i))
    }

    /** Taps [label] and shows the screen a frame later (Robolectric draws no frames: the roots are laid out as one would). */
    protected fun tap(label: String): String {
        assertTrue("no \"$label\" on\n" + Screen.dump(), Screen.click(label))
        return show()
    }

    protected fun show(): String {
        AppStart.idleFor(1000)
        repeat(2) { Screen.windows().forEach(::layout); Screen.idle() }
        return Screen.dump()
    }

    protected fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
    protected fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Types [texts] into the text fields of the newest window, in their order. */
    protected fun type(vararg texts: String) {
        val fields = views(Screen.windows().last()).filterIsInstance<RootForTest>()
            .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { it.config.contains(SemanticsActions.SetText) }
        assertEquals(Screen.dump(), texts.size, fields.size)
        fields.zip(texts).forEach { (field, text) -> field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text)) }
        show()
    }

    /** Taps the clickable row that shows [label] (where a non-clickable title shows the same text first). */
    protected fun tapRow(label: String): String {
        val hit = views(Screen.windows().last()).filterIsInstance<RootForTest>()
            .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
            .firstNotNullOfOrNull { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.contains(SemanticsActions.OnClick) } }
        assertTrue("no row \"$label\" on\n" + Screen.dump(), hit != null)
        hit!!.config[SemanticsActions.OnClick].action!!.invoke()
        return show()
    }

    /**
     * Taps the part [link] of the text [label]: a link inside a clickable text has no click action of its own, and
     * Robolectric measures text otherwise than a phone, so the text's own tap handler (its pointer-input key) gets the
     * character offset of the link, as its layout would hand it.
     */
    protected fun tapLink(label: String, link: String): String {
        val node = views(Screen.windows().last()).filterIsInstance<RootForTest>()
            .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
        val press = node.layoutInfo.getModifierInfo().map { it.modifier }
            .first { it.javaClass.simpleName == "SuspendPointerInputElement" }
        @Suppress("UNCHECKED_CAST")
        val onClick = press.javaClass.getDeclaredField("key1").apply { isAccessible = true }.get(press) as (Int) -> Unit
        onClick(label.indexOf(link) + link.length / 2)
        return show()
    }

    /** Scrolls the newest window's scrolling list to its end. */
    protected fun scrollDown(): String {
        views(Screen.windows().last()).filterIsInstance<RootForTest>()
            .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { it.config.contains(SemanticsActions.ScrollBy) }
            .forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 5000f) }
        return show()
    }

    protected fun await(what: String, done: () -> Boolean) {
        repeat(100) { if (done()) return; Thread.sleep(50); show() }
        throw AssertionError("no $what on\n" + Screen.dump())
    }
}
