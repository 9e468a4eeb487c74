package app.habit3

import alarm.schedule.repeat.ReminderData
import app.core.GsonHolder
import app.habit2.TagRequestBody
import java.time.LocalTime
import life.enerjoy.alarm.schedule.db.RoomAction
import life.enerjoy.alarm.schedule.db.RoomHabitReminder
import life.enerjoy.alarm.schedule.db.RoomTag

/**
 * Builds the sync actions for tag and reminder writes, as RoomActionFactory does for habits and
 * records.
 */
object ActionWithScheduleFactory {
    /**
     * A type 1 "tag" action keyed "type~value", the key HabitRoutineRepository.saveTagRecords
     * looks up, carrying the tag as the server's tag body.
     */
    fun fromTag(tag: RoomTag): RoomAction {
        val body = TagRequestBody.HabitTag(tag.version, null, tag.type, tag.value)
        return RoomAction(
            actionID = null,
            actionType = "tag",
            relatedID = "${tag.type}~${tag.value}",
            operationType = 1,
            actionData = GsonHolder.gson.toJson(body),
            version = tag.version,
            deleteAll = 0,
        )
    }

    /**
     * A reminder is part of its habit on the server, so a reminder write syncs the whole habit with
     * the new reminder time (stored in milliseconds from midnight).
     */
    fun fromReminder(reminder: RoomHabitReminder): RoomAction? {
        val habit = HabitRoutineRepository.getHabitById(reminder.habitID) ?: return null
        val minutes = reminder.time / 60000
        val data = ReminderData(
            true,
            LocalTime.of((minutes / 60) % 24, minutes % 60),
            reminder.isAdsorption == 1,
        )
        return RoomActionFactory.fromHabit(habit, data)
    }
}
