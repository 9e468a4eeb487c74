package life.enerjoy.alarm.focus

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import app.guide.GuideStorage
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
import pomodoro.ui.TimerStore2

/** The focus timer (J-FOC), reached from the Library tab's Timer shortcut. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class FocusTimerTest {
    private fun layout(v: View) {
        if (v is RootForTest) v.measureAndLayoutForTest()
        if (v is ViewGroup) for (i in 0 until v.childCount) layout(v.getChildAt(i))
    }

    /** Lets the screen settle and lays the Compose roots out as a frame would. */
    private fun settle(): String {
        AppStart.idleFor(1000)
        repeat(2) { Screen.windows().forEach(::layout); Screen.idle() }
        return Screen.dump()
    }

    private fun tap(label: String): String {
        assertTrue(label, Screen.click(label))
        return settle()
    }

    @Test
    fun timerShortcutOpensTheTimerItsMinutesAndSettings() {
        GuideStorage.isGuideFinish = true
        GdprConsent.setGrantedState(true)
        AppStart.launch()
        Screen.idle()
        Screen.click("✕")
        settle()
        // J-FOC-01: the Library's Timer shortcut (ShortcutHandler, VolumeIconSpec) opens the timer
        val timer = tap("Timer")
        assertTrue(timer, timer.contains("\"25:00\"") && timer.contains("\"Start\""))
        // a tap on + sets the timer's minutes, kept in the timer's store
        val more = tap("+")
        assertTrue(more, more.contains("\"26:00\""))
        assertEquals(26, TimerStore2.countDownMinutesState.value)
        // J-FOC-03: Settings opens the timer settings (TimerStateLambda 11)
        val windows = Screen.windows().size
        val settings = tap("Settings")
        println(settings)
        assertEquals(windows + 1, Screen.windows().size)
    }

    @After
    fun close() = AppStart.close()
}
