package app.habit.filter

import life.enerjoy.alarm.schedule.db.RoomHabit

abstract class HabitFilter {
    abstract val count: Int

    abstract fun matches(roomHabit: RoomHabit): Boolean
}
