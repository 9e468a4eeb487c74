package app.actions

import app.habit.task.IconHabitChange
import life.enerjoy.alarm.schedule.db.RoomHabit

/** IconHabitChange's factory (kind 3): the icon edit of a habit (icon key, picked by the user). */
class IconActions(val kind: Int) : (RoomHabit, String, Boolean) -> IconHabitChange {
    override fun invoke(habit: RoomHabit, icon: String, enabled: Boolean): IconHabitChange = IconHabitChange(habit, icon, enabled)
}
