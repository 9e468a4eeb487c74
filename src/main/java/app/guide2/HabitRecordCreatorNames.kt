package app.guide2

import app.habit3.HabitRoutineRepository
import life.enerjoy.alarm.schedule.db.RoomHabit

// HabitRecordCreator's calls under the names it uses.

/** A copy of a blank habit as the extend guide's first habit: [tag] is the template (habit type) id, [status] its end day (0: none), [sortOrder] its weight. */
fun RoomHabit.copy(id: Long, tag: String, startDay: Int, status: Int, repeat: String, icon: String, name: String, sortOrder: Int): RoomHabit =
    copy(habitID = id, habitTypeID = tag, startDate = startDay, endDate = status, repeatConfig = repeat, icon = icon, name = name, weight = sortOrder)

/** Adds [habit] with today's record (addHabit). */
fun HabitRoutineRepository.saveHabit(habit: RoomHabit) = addHabit(habit)
