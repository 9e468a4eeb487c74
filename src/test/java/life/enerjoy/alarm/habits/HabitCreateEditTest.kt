package life.enerjoy.alarm.habits

import alarm.schedule.repeat.RepeatType
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.habit3.HabitRoutineRepository
import java.time.LocalDate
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

/** Types [text] into the newest text field on the screen. */
fun typeText(text: String): Boolean {
    fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
    val roots = ArrayList<RootForTest>()
    fun find(v: View) { if (v is RootForTest) roots.add(v); if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i)) }
    Screen.windows().forEach(::find)
    for (root in roots.reversed()) {
        val field = nodes(root.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { it.config.contains(SemanticsActions.SetText) } ?: continue
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        Screen.idle()
        return true
    }
    return false
}

/** The Routine tab's "+" opens the create-task screen; a name, its Repeat step (every week, on two days) and Done create the habit, which repeats on those days and which the list shows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class HabitCreateTest {
    @Test
    fun plusOpensTheCreateScreenAndSaveAddsTheHabit() {
        TodayList.open(5153L, "Read")
        assertTrue(Screen.click("+"))
        val screen = TodayList.settle()
        assertTrue(screen, screen.contains("\"Habit name\""))
        assertTrue(typeText("Drink tea"))
        val step = EditSteps.open(TodayList.activity.supportFragmentManager.fragments.filterIsInstance<HabitAddDialog>().single(), "Repeat")
        assertTrue(Screen.click("Every week"))
        TodayList.settle()
        // a weekly rule starts on today's day (0: Sunday); the chip two days on adds a second day
        val today = LocalDate.now().dayOfWeek.value % 7
        assertTrue(Screen.click(listOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")[(today + 2) % 7]))
        TodayList.settle()
        EditSteps.backAndDone(step)
        val list = TodayList.settle()
        val rule = HabitRoutineRepository.getAllHabits().single { it.name == "Drink tea" }.repeatRule
        assertEquals(RepeatType.weekly, rule.getRepeatUnit())
        assertEquals(listOf(today, (today + 2) % 7).sorted().joinToString(","), rule.rule.days)
        assertTrue(list, list.contains("\"Drink tea\""))
    }

    @After
    fun close() = AppStart.close()
}

/** "+" on a later day of the week strip creates the habit from that day: its Repeat step's "Every week" reads and stores that day's weekday, from that day; a habit on that day and an earlier weekday starts that day. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class HabitCreateOnLaterDayTest {
    @Test
    fun aWeeklyHabitCreatedOnALaterDayStartsThatDayOnItsWeekday() {
        val day = LocalDate.now().plusDays(1)
        // the strip shows today's week: tomorrow is in it when the week starts on Monday if tomorrow is a Sunday, else on Sunday
        HabitRoutineRepository.weekStartOnMon = day.dayOfWeek == java.time.DayOfWeek.SUNDAY
        TodayList.open(5558L, "Read")
        assertTrue(Screen.click(day.dayOfMonth.toString()))
        TodayList.settle()
        assertTrue(Screen.click("+"))
        TodayList.settle()
        assertTrue(typeText("Fold laundry"))
        val step = EditSteps.open(TodayList.activity.supportFragmentManager.fragments.filterIsInstance<HabitAddDialog>().single(), "Repeat")
        assertTrue(Screen.click("Every week"))
        val header = "Every week on " + weekday.DayIndexHelper.weekdayName(day.dayOfWeek) + " from " + with(app.util3.DateUtils) { day.format("MMM d, yyyy") }
        val shown = TodayList.settle()
        assertTrue(shown, shown.contains("\"$header\""))
        EditSteps.backAndDone(step)
        val habit = HabitRoutineRepository.getAllHabits().single { it.name == "Fold laundry" }
        assertEquals(day, habit.getStartDate())
        assertEquals(RepeatType.weekly, habit.repeatRule.getRepeatUnit())
        assertEquals("${day.dayOfWeek.value % 7}", habit.repeatRule.rule.days)
    }

    @Test
    fun aHabitEveryTwoWeeksOnAnEarlierWeekdayAndThatDayStartsThatDay() {
        val day = LocalDate.now().plusDays(1)
        HabitRoutineRepository.weekStartOnMon = day.dayOfWeek == java.time.DayOfWeek.SUNDAY
        TodayList.open(5559L, "Read")
        assertTrue(Screen.click(day.dayOfMonth.toString()))
        TodayList.settle()
        assertTrue(Screen.click("+"))
        TodayList.settle()
        assertTrue(typeText("Tidy desk"))
        val step = EditSteps.open(TodayList.activity.supportFragmentManager.fragments.filterIsInstance<HabitAddDialog>().single(), "Repeat")
        assertTrue(Screen.click("Every week"))
        TodayList.settle()
        // the weekday before the day's (0: Sunday) comes first in the rule, unless the day is a Sunday
        val names = listOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")
        val weekdays = listOf(day.dayOfWeek.value % 7, (day.dayOfWeek.value + 6) % 7).sorted()
        assertTrue(Screen.click(names[weekdays.first { it != day.dayOfWeek.value % 7 }]))
        TodayList.settle()
        assertTrue(Screen.click("Interval"))
        TodayList.settle()
        assertTrue(Screen.click("+"))
        val header = "Every 2 weeks on " + weekdays.joinToString(", ") { names[it] } + " from " + with(app.util3.DateUtils) { day.format("MMM d, yyyy") }
        val shown = TodayList.settle()
        assertTrue(shown, shown.contains("\"$header\""))
        step.requireDialog().onBackPressed()
        val screen = TodayList.settle()
        assertTrue(screen, screen.contains("\"Starts tomorrow\""))
        assertTrue(Screen.click("Done"))
        val list = TodayList.settle()
        assertTrue(list, list.contains("\"Tidy desk\""))
        assertEquals(day, HabitRoutineRepository.getAllHabits().single { it.name == "Tidy desk" }.getStartDate())
    }

    @After
    fun close() = AppStart.close()
}

/** With the remote chooser on (if_exist), the Routine tab's "+" shows the add chooser; its manual row (EntranceActionLambda 1) opens the create screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class AddChooserTest {
    @Test
    fun theChoosersManualRowOpensTheCreateScreen() {
        ApplicationProvider.getApplicationContext<android.content.Context>()
            .getSharedPreferences("abtesting_config", 0).edit().putBoolean("issue-9koijz152/if_exist", true).commit()
        TodayList.open(5155L, "Read")
        assertTrue(Screen.click("+"))
        TodayList.settle()
        // the chooser's manual row (its title string 0x7f130387)
        assertTrue(Screen.click(TodayList.activity.getString(2131952519)))
        val screen = TodayList.settle()
        assertTrue(screen, screen.contains("\"Habit name\""))
        assertTrue(TodayList.activity.supportFragmentManager.fragments.any { it is life.enerjoy.alarm.schedule.add.HabitAddDialog })
    }

    @After
    fun close() = AppStart.close()
}

/** A tap on a habit of the Routine tab's Habits view opens the habit editor on that habit; a new name and Save store it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class HabitEditOpenTest {
    @Test
    fun aTapInTheHabitsViewOpensTheEditorAndSaveRenamesTheHabit() {
        val id = 5154L
        TodayList.open(id, "Stretch")
        assertTrue(Screen.click("Habits"))
        TodayList.settle()
        assertTrue(Screen.click("Stretch"))
        TodayList.settle()
        val editor = TodayList.activity.supportFragmentManager.fragments.filterIsInstance<life.enerjoy.alarm.schedule.edit.HabitEditDialog>().single()
        assertTrue(editor.isAdded && editor.showsDialog && editor.dialog!!.isShowing)
        assertEquals(id, editor.requireArguments().getLong("habit_id"))
        assertTrue(typeText("Stretch more"))
        assertTrue(Screen.click("Done"))
        TodayList.settle()
        assertEquals("Stretch more", HabitRoutineRepository.getHabitById(id)!!.name)
        assertTrue(!editor.isAdded)
    }

    @After
    fun close() = AppStart.close()
}
