package app.habit.filter

import life.enerjoy.alarm.schedule.db.RoomHabit

sealed class HabitFilter {
    abstract val count: Int

    abstract fun matches(roomHabit: RoomHabit): Boolean
}
