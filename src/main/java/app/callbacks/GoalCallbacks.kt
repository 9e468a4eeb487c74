package app.callbacks

import app.alarm.edit.GoalSettings
import app.habit.task.GoalHabitChange
import life.enerjoy.alarm.schedule.db.RoomHabit

/** GoalHabitChange's factory (kind 3): the goal edit of a habit. */
class GoalCallbacks(val kind: Int) : (RoomHabit, GoalSettings) -> GoalHabitChange {
    override fun invoke(habit: RoomHabit, goal: GoalSettings): GoalHabitChange = GoalHabitChange(habit, goal)
}
