package life.enerjoy.alarm.habits

import android.os.Bundle
import android.view.View
import androidx.activity.ComponentDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.habit.GoalTimerFragment
import app.habit3.HabitRoutineRepository
import app.util3.DateUtils
import habits.HabitFactory
import life.enerjoy.alarm.AppStart
import life.enerjoy.alarm.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A tap on a habit with a timed goal opens its goal timer; when the minute is up the habit is done and the timer closes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class GoalTimerTest {
    @Test
    fun aTimedGoalOpensTheTimerWhichCompletesTheHabitWhenTheTimeIsUp() {
        val id = 5158L
        HabitRoutineRepository.addHabit(HabitFactory.newHabit().copy(habitID = id, originID = id, name = "Plank", weight = 2, goalSwitch = true, goalType = "Timer", goalTarget = 1))
        val list = TodayList.open(5159L, "Walk")
        assertTrue(list, list.contains("\"Plank\""))
        // the test clock runs ahead with the timer's ring animation: the minute is up within the settle below
        val opened = ArrayList<String>()
        TodayList.activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, b: Bundle?) { opened.add(f.javaClass.simpleName) }
        }, false)
        assertTrue(Screen.click("Plank"))
        TodayList.settle()
        assertEquals(listOf("GoalTimerFragment"), opened)
        assertEquals(1, HabitRoutineRepository.getRecord(DateUtils.getTodayIndex(), id)!!.statusCode)
        assertTrue(TodayList.activity.supportFragmentManager.fragments.none { it is GoalTimerFragment })
    }

    /** Past the first minute a back press asks once; Quit closes the timer without asking again. */
    @Test
    fun aBackPressAfterAMinuteAsksOnceBeforeQuitting() {
        val id = 5166L
        HabitRoutineRepository.addHabit(HabitFactory.newHabit().copy(habitID = id, originID = id, name = "Plank", weight = 2, goalSwitch = true, goalType = "Timer", goalTarget = 600))
        TodayList.open(5167L, "Walk")
        val opened = ArrayList<String>()
        val fm = TodayList.activity.supportFragmentManager
        fm.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, b: Bundle?) { opened.add(f.javaClass.simpleName) }
        }, false)
        assertTrue(Screen.click("Plank"))
        TodayList.settle()
        val timer = fm.fragments.first { it is GoalTimerFragment } as GoalTimerFragment
        (timer.dialog as ComponentDialog).onBackPressedDispatcher.onBackPressed()
        assertTrue(TodayList.settle().contains("\"Quit this session?\""))
        assertTrue(Screen.click("Quit"))
        TodayList.settle()
        assertEquals(listOf("GoalTimerFragment", "GoalQuitConfirmFragment"), opened)
        assertTrue(fm.fragments.none { it is GoalTimerFragment })
    }

    @After
    fun close() = AppStart.close()
}
