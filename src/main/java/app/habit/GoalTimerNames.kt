package app.habit

import app.home.HabitRow
import habit.model.HabitItemData
import life.enerjoy.alarm.schedule.db.RoomHabit

// Names GoalTimerFragment uses.

/** The goal timer's arguments: where it was opened from ("homepage", "detailpage"). */
data class GoalTimerArgs(val source: String?)

/** The habit whose goal the item shows, and its key (the habit id). */
internal val HabitItemData.config: RoomHabit get() = habit
internal val RoomHabit.key: Long get() = habitID

/** The item's row state. */
internal fun HabitItemData.buildState(): HabitRow = HabitRow(this)
