@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pomodoro.ui

import alarm.schedule.repeat.RepeatConfig
import app.habit2.TagRequestBody
import app.habit3.ScheduleFactory
import java.time.LocalDate
import java.time.LocalTime
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.schedule.db.RoomHabitReminder
import life.enerjoy.alarm.schedule.db.RoomTag
import ralvora.RalvoRaNode

// Names TaskDispatcher's branches read, mapped onto the classes they stand for.

/** The mood record of a list node. */
internal val RalvoRaNode.mood get() = ralvoRa

// A habit tag (type, value, version) under the names the tag push reads: the tag's type (its
// habit key) and value (its name) make the action details "type~value"; the version is the row id.
internal val RoomTag.habitId: String get() = type
internal val RoomTag.name: String get() = value
internal val RoomTag.tagId: Int get() = version

/** The tag-sync bodies, under the name the tag push builds them by. */
internal object TagPushBodies {
    /** One tag of the tag push body: version, deletion time (none), type and value. */
    fun HabitTagItem(id: Int, parentId: Long?, habitId: String, name: String) =
        TagRequestBody.HabitTag(id, parentId, habitId, name)
}

// A reminder under the names the reminder push reads.
internal val RoomHabitReminder.habitId: Long get() = habitID
internal val RoomHabitReminder.timeMillis: Int get() = time
internal val RoomHabitReminder.allDay: Int get() = isAdsorption

/** The reminder settings of the reminder push (on, time of day, all-day/adsorbed). */
internal fun ReminderData(enabled: Boolean, time: LocalTime, isAllDay: Boolean) =
    alarm.schedule.repeat.ReminderData(enabled, time, isAllDay)

// The default branch builds a habit's schedule (as RoomHabit.progress does) through
// createSchedule(daysOfWeek = period.daysOfWeek, startTime = period.startTime, endTime = period.endTime):
// startTime is the habit's own start minute, so the habit itself travels in daysOfWeek and the
// schedule is made from its start date, end date and repeat rule.
internal val RoomHabit.daysOfWeek: RoomHabit get() = this
internal val RoomHabit.endTime: RepeatConfig get() = repeatRule

/** The schedule of [daysOfWeek] (a habit) with its repeat rule [endTime]; [startTime] is its start minute. */
internal fun ScheduleFactory.createSchedule(daysOfWeek: RoomHabit, startTime: Int, endTime: RepeatConfig) =
    createSchedule(daysOfWeek.getStartDate(), daysOfWeek.getEndDate(), endTime)
