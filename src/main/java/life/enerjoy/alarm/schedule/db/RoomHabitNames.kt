package life.enerjoy.alarm.schedule.db

// RoomHabit fields under the names the merged lambdas use.

/** The habit's id (habitID). */
val RoomHabit.id: Long get() = habitID

/** The habit's last day index (endDate; 0 = no end). */
val RoomHabit.endDay: Int get() = endDate

/** A copy with a new id, start day and end day. */
fun RoomHabit.copy(id: Long, startDay: Int, endDay: Int): RoomHabit = copy(habitID = id, startDate = startDay, endDate = endDay)
