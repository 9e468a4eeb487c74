package life.enerjoy.alarm.habits

import alarm.schedule.repeat.RepeatType
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.habit3.HabitRoutineRepository
import app.util3.DateUtils
import java.time.LocalDate
import java.time.LocalTime
import life.enerjoy.alarm.AppStart
import life.enerjoy.alarm.R
import life.enerjoy.alarm.Screen
import life.enerjoy.alarm.schedule.add.HabitAddDialog
import life.enerjoy.alarm.schedule.edit.HabitEditDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The habit editor's rows and their step dialogs, as the user reaches them. */
object EditSteps {
    /** Routine tab -> Habits -> the habit [name]: its editor. */
    fun openEditor(id: Long, name: String, startTime: Int = -1): HabitEditDialog {
        TodayList.open(id, name, startTime)
        assertTrue(Screen.click("Habits"))
        TodayList.settle()
        assertTrue(Screen.click(name))
        TodayList.settle()
        return TodayList.activity.supportFragmentManager.fragments.filterIsInstance<HabitEditDialog>().single()
    }

    /** Taps the row [label] of [editor]: the step dialog it opens over the editor. */
    fun open(editor: Fragment, label: String): DialogFragment {
        assertTrue(Screen.click(label))
        TodayList.settle()
        return editor.childFragmentManager.fragments.single() as DialogFragment
    }

    /** Turns on (when off) the switch of the step's section [label] (the step is the newest window). */
    fun switchOn(label: String) {
        val root = RoutineOptions.roots(Screen.windows().last()).single().semanticsOwner.unmergedRootSemanticsNode
        var row = RoutineOptions.nodes(root).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
        while (RoutineOptions.nodes(row).none { it.config.contains(SemanticsProperties.ToggleableState) }) row = row.parent!!
        val switch = RoutineOptions.nodes(row).first { it.config.contains(SemanticsProperties.ToggleableState) }.config
        if (switch[SemanticsProperties.ToggleableState] == ToggleableState.Off) switch[SemanticsActions.OnClick].action!!.invoke()
        TodayList.settle()
    }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Turns the step's time wheels (hour, minute, AM/PM: the phone's 12-hour clock) to [time], as swipes that stop there do. */
    fun pick(time: LocalTime) {
        for ((id, value) in listOf(R.id.loop_hour to (time.hour + 11) % 12 + 1, R.id.loop_minute to time.minute, R.id.loop_second to time.hour / 12)) {
            val wheel = views(Screen.windows().last()).single { it.id == id && it.isShown } as NumberPicker
            NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
                .apply { isAccessible = true }.invoke(wheel, value, true)
            TodayList.settle()
        }
    }

    /** Back on [step] (which hands its choice to the editor), then the editor's Done. */
    fun backAndDone(step: DialogFragment) {
        step.requireDialog().onBackPressed()
        TodayList.settle()
        assertFalse(step.isAdded)
        assertTrue(Screen.click("Done"))
        TodayList.settle()
    }
}

/** The editor's Time row opens the time step; 07:30 on its wheel and Done store that start time. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class HabitEditTimeTest {
    @Test
    fun theTimeRowSetsTheStartTime() {
        val id = 5171L
        val step = EditSteps.open(EditSteps.openEditor(id, "Run"), "Time")
        EditSteps.switchOn("Time")
        EditSteps.pick(LocalTime.of(7, 30))
        EditSteps.backAndDone(step)
        assertEquals(LocalTime.of(7, 30), HabitRoutineRepository.getHabitById(id)!!.getStartTime())
    }

    @After
    fun close() = AppStart.close()
}

/** The editor's Repeat row opens the repeat step; every week on Mon, Wed and Fri and Done store that rule. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class HabitEditRepeatTest {
    @Test
    fun theRepeatRowSetsTheWeekdays() {
        val id = 5172L
        // a new habit repeats daily: its repeat step opens with the switch on
        val step = EditSteps.open(EditSteps.openEditor(id, "Swim"), "Repeat")
        assertTrue(Screen.click("Every week"))
        TodayList.settle()
        // a weekly rule starts on the start date's day (0: Sunday); the chips toggle a day
        val first = HabitRoutineRepository.getHabitById(id)!!.getStartDate().dayOfWeek.value % 7
        val names = listOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")
        for (day in (setOf(first) + setOf(1, 3, 5)) - (setOf(first) intersect setOf(1, 3, 5))) {
            assertTrue(Screen.click(names[day]))
            TodayList.settle()
        }
        EditSteps.backAndDone(step)
        val rule = HabitRoutineRepository.getHabitById(id)!!.repeatRule
        assertEquals(RepeatType.weekly, rule.getRepeatUnit())
        assertEquals("1,3,5", rule.rule.days)
    }

    /** With an end date picked, the arrow right of the end-date calendar's month title shows the next month. */
    @Test
    fun theEndDateCalendarPagesToTheNextMonth() {
        EditSteps.open(EditSteps.openEditor(5176L, "Bike"), "Repeat")
        fun nodes() = RoutineOptions.roots(Screen.windows().last()).flatMap { RoutineOptions.nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        fun shows(n: SemanticsNode, text: String) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        // the End date switch: the first switch after its title
        nodes().dropWhile { !shows(it, "End date") }.first { it.config.contains(SemanticsProperties.ToggleableState) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        TodayList.settle()
        val now = LocalDate.now()
        assertTrue(Screen.dump(), Screen.click("${now.lengthOfMonth()}"))
        TodayList.settle()
        // the next-month arrow: the first clickable after the month title
        nodes().dropWhile { !shows(it, with(DateUtils) { now.format("MMM, yyyy") }) }.drop(1).first { it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val shown = TodayList.settle()
        assertTrue(shown, shown.contains("\"${with(DateUtils) { now.plusMonths(1).format("MMM, yyyy") }}\""))
    }

    @After
    fun close() = AppStart.close()
}

/** The editor's Reminder row opens the reminder step; switched on and turned to 07:00, before the 07:30 start, Done stores it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class HabitEditReminderTest {
    @Test
    fun theReminderRowSetsAReminderBeforeTheStart() {
        val id = 5173L
        val step = EditSteps.open(EditSteps.openEditor(id, "Yoga", startTime = 450), "Reminder")
        EditSteps.switchOn("Reminder")
        EditSteps.pick(LocalTime.of(7, 0))
        EditSteps.backAndDone(step)
        val reminder = HabitRoutineRepository.getReminderTime(id)
        assertTrue(reminder.isOpen)
        assertEquals(LocalTime.of(7, 0), reminder.time)
    }

    @After
    fun close() = AppStart.close()
}

/** The create screen's Time and Reminder rows ("+") open their steps; the time and the reminder before it are the new habit's. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class HabitAddTimeTest {
    @Test
    fun theCreateScreensTimeAndReminderRowsSetTheNewHabitsTimeAndReminder() {
        TodayList.open(5174L, "Read")
        assertTrue(Screen.click("+"))
        TodayList.settle()
        assertTrue(typeText("Drink tea"))
        val add = TodayList.activity.supportFragmentManager.fragments.filterIsInstance<HabitAddDialog>().single()
        val time = EditSteps.open(add, "Time")
        EditSteps.switchOn("Time")
        EditSteps.pick(LocalTime.of(7, 30))
        time.requireDialog().onBackPressed()
        TodayList.settle()
        val step = EditSteps.open(add, "Reminder")
        EditSteps.switchOn("Reminder")
        EditSteps.pick(LocalTime.of(7, 0))
        EditSteps.backAndDone(step)
        val habit = HabitRoutineRepository.getAllHabits().single { it.name == "Drink tea" }
        assertEquals(LocalTime.of(7, 30), habit.getStartTime())
        val reminder = HabitRoutineRepository.getReminderTime(habit.habitID)
        assertTrue(reminder.isOpen)
        assertEquals(LocalTime.of(7, 0), reminder.time)
    }

    @After
    fun close() = AppStart.close()
}

/** Back in the editor after a change asks to discard, and Discard closes it unsaved; with no change Back closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class HabitEditBackTest {
    @Test
    fun backAfterAChangeAsksToDiscard() {
        val id = 5175L
        val editor = EditSteps.openEditor(id, "Walk")
        assertTrue(typeText("Walk far"))
        editor.requireDialog().onBackPressed()
        val prompt = TodayList.settle()
        assertTrue(prompt, editor.isAdded && prompt.contains("\"Discard your changes?\""))
        assertTrue(Screen.click("Discard"))
        TodayList.settle()
        assertFalse(editor.isAdded)
        assertEquals("Walk", HabitRoutineRepository.getHabitById(id)!!.name)
        assertTrue(Screen.click("Walk"))
        TodayList.settle()
        val again = TodayList.activity.supportFragmentManager.fragments.filterIsInstance<HabitEditDialog>().single()
        again.requireDialog().onBackPressed()
        TodayList.settle()
        assertFalse(again.isAdded)
    }

    @After
    fun close() = AppStart.close()
}
