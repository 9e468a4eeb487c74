package app.period

/** A habit as the source of its schedule (start date, end date, repeat rule). */
typealias HabitPeriod = life.enerjoy.alarm.schedule.db.RoomHabit
