package app.guide2

import life.enerjoy.alarm.schedule.db.RoomHabit

/** A habit's id (its habitID), the name GuideCheckInFragment reads. */
internal val RoomHabit.id: Long
    get() = habitID
