package model

import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.schedule.db.RoomHabitRecord

/** A habit of a day in a habit list: the habit, its [record] for the day and its tags ([tagIds]). */
data class Habit(val habit: RoomHabit, val record: HabitRecordRef, val tagIds: List<String>)

/** The record a listed habit stands for: [id] keys the list's item positions. */
data class HabitRecordRef(val id: Long, val record: RoomHabitRecord?)
