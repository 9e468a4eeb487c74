package life.enerjoy.alarm.data

import alarm.schedule.repeat.RepeatConfig
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.alarm.edit.GoalCountUnit
import app.alarm.edit.GoalSettings
import app.alarm.edit.GoalType
import app.habit3.HabitRoutineRepository
import app.routine.edit.EditType
import app.routine.edit.RoutineEditViewModel
import app.util3.DateUtils
import change.GoalChange
import editor.ReminderViewModel
import habits.HabitFactory
import java.time.LocalDate
import java.time.LocalTime
import life.enerjoy.alarm.app.AlarmApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The habit editor (RoutineEditViewModel, as HabitEditDialog opens it) saves its edits through the habit's change tasks. */
@RunWith(RobolectricTestRunner::class)
class HabitEditTest {
    @Test
    fun editorSavesTitleGoalRepeatReminderAndSubtasks() {
        ApplicationProvider.getApplicationContext<AlarmApplication>()
        val id = 4242L
        HabitRoutineRepository.addHabit(HabitFactory.newHabit().copy(habitID = id, originID = id, name = "Read", weight = 1))
        val editor = RoutineEditViewModel()
        editor.launchSaveRoutine(HabitRoutineRepository.getHabitById(id)!!, EditType.Edit, LocalDate.now(), HabitRoutineRepository.getReminderTime(id), true)

        editor.updateTitle("Read more") // the title field (CaseDispatchLambda 7)
        editor.addSubtask("Stretch") // the checklist's add field (CaseDispatchLambda 6)
        val goal = GoalSettings(true, GoalType.Count, GoalCountUnit(unitString = "pages"), 20)
        editor.goalState.value = goal // EditGoalDialog's save
        editor.pendingChanges["goal"] = GoalChange(editor.scheduleId, goal)
        val end = LocalDate.now().plusDays(30) // the repeat sheet (SuspendTaskLambda 8)
        editor.repeatRuleState.value = RepeatConfig(unit = 1, interval = 2)
        editor.endDateState.value = end
        RoutineEditViewModel.refresh(editor)
        val reminder = ReminderViewModel(editor) // the reminder sheet
        reminder.setEnabled(true)
        reminder.setTime(LocalTime.of(7, 30))
        editor.applyReminder(reminder)
        editor.finishHabit()
        shadowOf(Looper.getMainLooper()).idle()

        val saved = HabitRoutineRepository.getHabitById(id)!!
        assertEquals("Read more", saved.name)
        assertEquals(goal, saved.getGoalInfo())
        assertEquals(2, saved.repeatRule.interval)
        assertEquals(with(DateUtils) { end.toDayIndex() }, saved.endDate)
        assertEquals(listOf("Stretch"), saved.getSubTasks().map { it.subtask.content })
        assertEquals(LocalTime.of(7, 30), HabitRoutineRepository.getReminderTime(id).time)
    }
}
