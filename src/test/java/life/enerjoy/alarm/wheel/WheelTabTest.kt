package life.enerjoy.alarm.wheel

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.test.core.app.ApplicationProvider
import app.guide.GuideStorage
import app.habit3.HabitRoutineRepository
import gdpr.consent.GdprConsent
import life.enerjoy.alarm.AppStart
import life.enerjoy.alarm.Screen
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J-CHL-08: with the wheel on (A/B config "issue-9koy5sz44" if_exist), the bottom bar's centre slot (the
 * wheel tab, StartupTaskSupplier 19) opens the habit wheel; a spin picks one of the config's wheel habits
 * and "Add habit" saves it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class WheelTabTest {
    private val wheelHabits = listOf("Take a deep breath", "Wash your face", "Do one thing")

    private fun settle(): String {
        AppStart.idleFor(500)
        // Robolectric draws no frames: lay the Compose roots out as a frame would
        repeat(2) { Screen.windows().forEach(::layout); Screen.idle() }
        return Screen.dump()
    }

    private fun layout(v: View) {
        if (v is RootForTest) v.measureAndLayoutForTest()
        if (v is ViewGroup) for (i in 0 until v.childCount) layout(v.getChildAt(i))
    }

    @Test
    fun centreSlotOpensTheWheelAndASpinAddsAHabit() {
        GuideStorage.isGuideFinish = true
        GdprConsent.setGrantedState(true)
        ApplicationProvider.getApplicationContext<android.content.Context>()
            .getSharedPreferences("abtesting_config", 0).edit().putBoolean("issue-9koy5sz44/if_exist", true).commit()
        AppStart.launch()
        Screen.idle()
        Screen.click("✕")
        var page = settle()
        repeat(20) { if (!page.contains("Wheel")) page = settle() }
        assertTrue(page, Screen.click("Wheel"))
        page = settle()
        assertTrue(page, wheelHabits.all { page.contains(it) })
        assertTrue(page, Screen.click("Spin"))
        page = settle()
        assertTrue(page, Screen.click("Add habit"))
        var added = emptyList<String>()
        repeat(20) { if (added.none { it in wheelHabits }) { settle(); added = HabitRoutineRepository.getAllHabits().map { it.name } } }
        assertTrue(added.toString(), added.any { it in wheelHabits })
    }

    @After
    fun close() = AppStart.close()
}
