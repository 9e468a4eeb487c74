package life.enerjoy.alarm.challenge

import androidx.fragment.app.FragmentActivity
import app.challenge.StreakInterruptFragment
import app.dialog.BaseDialogFragment.Companion.show2
import app.util3.DateUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import life.enerjoy.alarm.Screen
import life.enerjoy.alarm.schedule.add.HabitAddDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The streak-ended alert (nothing in the first commit shows it, so the test does): its rescue
 * button (StreakAlertAction 1) fades the alert out and opens the create-task screen for a new habit today.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class StreakAlertTest : ChallengeTab() {
    @Test
    fun theRescueButtonClosesTheAlertAndOpensANewHabit() {
        launch()
        val alert = StreakInterruptFragment()
        alert.show2()
        val shown = settle()
        assertTrue(shown, shown.contains("\"Your streak has ended\""))
        val main = alert.requireActivity() as FragmentActivity
        assertTrue(Screen.click("Start a new streak"))
        val screen = settle()
        val add = main.supportFragmentManager.fragments.filterIsInstance<HabitAddDialog>().single()
        assertEquals("empty", add.requireArguments().getString("entrance"))
        assertEquals(DateUtils.getTodayIndex(), add.requireArguments().getInt("day"))
        assertTrue(screen, screen.contains("\"Habit name\"") && !screen.contains("\"Your streak has ended\""))
        assertTrue(!alert.isAdded)
        assertTrue(FirebaseCrashlytics.getInstance().logLines.contains("event: Streak_End_Alert_Rescue_Clicked"))
    }
}
