package life.enerjoy.alarm.schedule.db

// RoomHabit fields under the names the merged lambdas use.

/** The habit's id (habitID). */
val RoomHabit.id: Long get() = habitID
