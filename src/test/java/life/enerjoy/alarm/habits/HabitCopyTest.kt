package life.enerjoy.alarm.habits

import app.habit3.HabitRoutineRepository
import app.util3.DateUtils
import habits.HabitFactory
import life.enerjoy.alarm.AppStart
import life.enerjoy.alarm.Screen
import life.enerjoy.alarm.schedule.add.HabitAddDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A tap on a habit not due today (Habits view) opens the create screen on a copy of it; Save adds the copy. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class HabitCopyTest {
    @Test
    fun aTapOnAPendingHabitOpensItsCopyAndSaveAddsIt() {
        val later = HabitFactory.newHabit().copy(habitID = 5157L, originID = 5157L, name = "Swim", weight = 1, startDate = DateUtils.getTodayIndex() + 3)
        HabitRoutineRepository.addHabit(later)
        TodayList.open(5156L, "Walk")
        assertTrue(Screen.click("Habits"))
        TodayList.settle()
        assertTrue(Screen.click("Swim"))
        val screen = TodayList.settle()
        val copy = TodayList.activity.supportFragmentManager.fragments.filterIsInstance<HabitAddDialog>().single()
        assertEquals(5157L, copy.requireArguments().getLong("habitId"))
        assertEquals("Copy", copy.requireArguments().getString("entrance"))
        // the first-commit editor (EditHabitScreen) opens on the copied habit's name
        assertTrue(screen, screen.contains("\"Done\"") && screen.contains("\"Repeat\""))
        assertTrue(Screen.click("Done"))
        TodayList.settle()
        val swims = HabitRoutineRepository.getAllHabits().filter { it.name == "Swim" }
        assertEquals(2, swims.size)
        assertTrue(!copy.isAdded)
    }

    @After
    fun close() = AppStart.close()
}
