package life.enerjoy.alarm.library

import android.content.Context
import android.content.pm.ActivityInfo
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ApplicationProvider
import app.detail.compose.VideoPickerViewModel
import app.guide.GuideStorage
import app.subscription.DisplayTiming
import gdpr.consent.GdprConsent
import life.enerjoy.alarm.AppStart
import life.enerjoy.alarm.Screen
import life.enerjoy.alarm.main.library.workout.WorkoutDetailDialog
import life.enerjoy.alarm.main.library.workout.WorkoutVideoDialog
import life.enerjoy.alarm.routine.data.configs.Workout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import subscribe.SubscribeStateViewModel

/** The workout sheet (first-commit DetailContentLambda 0, WorkoutSection, PagerContent 0): a locked video tapped by an unpaid user goes the first-commit lock path (DispatchLambda 5 -> SubscribeStateViewModel), which offers the subscription. */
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

    private fun fragments(m: FragmentManager): List<Fragment> = m.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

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
        // "Full body flow" and "Plank hold" are locked; the billing stand-in answers unpaid
        val list = tap("Workout", "\"Full body flow\"")
        // the first commit's PagerContent kind 0, not scrolled: the first four videos, then CollapsedFooter; the fifth waits
        assertTrue(list, list.contains("\"Plank hold\"") && list.contains("\"···\"") && !list.contains("Cool down"))
        // rows are AppHelpers.VideoRow: name, then minutes rounded up; a locked row draws the lock mark before its name
        assertTrue(list, list.contains("\"Full body flow\"") && list.contains("\"10 min\""))
        // today's pick of the workout is unlocked (PagerContent: unlocked = id == currentPlayback): tap a locked video that is not
        val dialog = fragments(activity.supportFragmentManager).filterIsInstance<WorkoutDetailDialog>().single()
        val pick = VideoPickerViewModel.pickRandomVideoId(dialog.requireArguments().getParcelable<Workout>("workout")!!.resourceConfig)
        if (pick == "Video_Workout_4") assertEquals(left("Plank hold"), left("Neck stretch"), 0f)
        if (pick == "Video_Workout_3") assertEquals(left("Full body flow"), left("Neck stretch"), 0f)
        val locked = if (pick == "Video_Workout_3") "Plank hold" else "Full body flow"
        assertTrue(left(locked) > left("Morning stretch"))
        val offer = tap(locked, "Subscribe now")
        assertTrue(offer, offer.contains("Subscribe now"))
        // the offer came through the activity's subscribe state with the workout's timing (HomeInappListener keeps it)
        assertEquals(DisplayTiming.Workout, ViewModelProvider(activity)[SubscribeStateViewModel::class.java].timing)
        assertTrue(Screen.windows().flatMap { views(it) }.none { it is PlayerView })
    }

    @Test
    fun workoutVideoHeldSidewaysStaysLandscapeAndTurnsAgainAfterThePhoneComesBack() {
        // the phone's gravity sensor, which the video screen follows
        val sensors = shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(SensorManager::class.java))
        val gravity = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY).also { sensors.addSensor(it) }
        GuideStorage.isGuideFinish = true
        GdprConsent.setGrantedState(true)
        val main = AppStart.launch()
        val activity = main.get()
        Screen.idle()
        // the app-open popup queue's subscribe offer (once a process)
        Screen.click("✕")
        tap("Workout", "\"Neck stretch\"")
        tap("Neck stretch", "PlayerView")
        assertTrue(fragments(activity.supportFragmentManager).any { it is WorkoutVideoDialog })
        // the phone held on its side: gravity (m/s²) along x, a reading at a time
        fun sideways() {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(gravity, floatArrayOf(9.8f, 0f, 0f)).build(), gravity)
            Screen.idle()
        }
        repeat(3) { sideways(); assertEquals("sideways reading ${it + 1}", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation) }
        // the user leaves and comes back: the screen is put back upright, then turns again while still held sideways
        main.pause().stop()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        main.start().resume(); Screen.idle()
        sideways()
        assertEquals("sideways reading after coming back", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
    }

    @After
    fun close() {
        AppStart.close()
        Screen.idle()
    }
}
