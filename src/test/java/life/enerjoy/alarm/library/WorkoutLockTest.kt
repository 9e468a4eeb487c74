package life.enerjoy.alarm.library

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.media3.ui.PlayerView
import app.guide.GuideStorage
import app.subscription.DisplayTiming
import gdpr.consent.GdprConsent
import life.enerjoy.alarm.AppStart
import life.enerjoy.alarm.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import subscribe.SubscribeStateViewModel

/** A locked workout video tapped by an unpaid user: the first-commit lock path (DispatchLambda 5 -> SubscribeStateViewModel) offers the subscription. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB-h1400dp")
class WorkoutLockTest {
    private fun layout(v: View) {
        if (v is RootForTest) v.measureAndLayoutForTest()
        if (v is ViewGroup) for (i in 0 until v.childCount) layout(v.getChildAt(i))
    }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Where the text [label] starts on its screen. */
    private fun left(label: String): Float = Screen.windows().flatMap { views(it) }.filterIsInstance<RootForTest>()
        .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        .single { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }.boundsInRoot.left

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    /** Taps [label], then waits (bounded) until the screen shows [expect]. */
    private fun tap(label: String, expect: String): String {
        assertTrue(label, Screen.click(label))
        repeat(50) {
            AppStart.idleFor(200)
            Screen.windows().forEach(::layout); Screen.idle()
            if (Screen.dump().contains(expect)) return Screen.dump()
        }
        return Screen.dump()
    }

    @Test
    fun unpaidTapOnALockedWorkoutOffersTheSubscription() {
        GuideStorage.isGuideFinish = true
        GdprConsent.setGrantedState(true)
        val activity = AppStart.launch().get()
        Screen.idle()
        // the app-open popup queue's subscribe offer (once a process)
        Screen.click("✕")
        // "Full body flow" is locked; the billing stand-in answers unpaid
        val list = tap("Workout", "\"Full body flow\"")
        // the first commit's AppHelpers.VideoRow: name, then minutes rounded up; a locked row draws the lock mark before its name
        assertTrue(list, list.contains("\"Full body flow\"") && list.contains("\"10 min\""))
        assertTrue(left("Full body flow") > left("Morning stretch"))
        val offer = tap("Full body flow", "Subscribe now")
        assertTrue(offer, offer.contains("Subscribe now"))
        // the offer came through the activity's subscribe state with the workout's timing (HomeInappListener keeps it)
        assertEquals(DisplayTiming.Workout, ViewModelProvider(activity)[SubscribeStateViewModel::class.java].timing)
        assertTrue(Screen.windows().flatMap { views(it) }.none { it is PlayerView })
    }

    @After
    fun close() {
        AppStart.close()
        Screen.idle()
    }
}
