package change

import app.alarm.edit.GoalSettings
import app.habit.task.GoalHabitChange
import app.habit.task.HabitChange
import app.habit3.HabitRoutineRepository
import habits.HabitFactory

/** The goal edit of a habit (see [changes.GoalChange]). */
typealias GoalChange = GoalHabitChange

/** The goal edit of the habit with id [scheduleId]; a habit not stored yet is the one being edited. */
fun GoalChange(scheduleId: Long, goal: GoalSettings): GoalHabitChange =
    GoalHabitChange(HabitRoutineRepository.getHabitById(scheduleId) ?: HabitChange.currentHabit ?: HabitFactory.newHabit(), goal)
