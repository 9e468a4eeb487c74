package app.routine.edit

import app.alarm.edit.GoalSettings
import life.enerjoy.alarm.schedule.db.RoomHabit

/** How the editor was opened. */
enum class EditType {
    Add,
    Copy,
    Edit,
    DiscoverAdd,
    ImageAdd,
}

/** Whether a goal is to be saved for [habit]: it is on now, or the habit had one. */
fun GoalSettings.appliesTo(habit: RoomHabit): Boolean = switch || habit.getGoalSwitch()
