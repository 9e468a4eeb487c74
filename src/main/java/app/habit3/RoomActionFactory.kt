/*
 * Turns local habit and record rows into RoomAction entries. Each entry's actionData is the Gson
 * JSON of a request body, and SyncingHabitDao queues these entries. Habit actions wrap a
 * ChallengeMapper body built with reminder data. Record actions wrap an edit request, and
 * record-progress actions wrap a body marked with a deletion time. All three start with a null
 * actionID and copy the row's version.
 */
package app.habit3

import app.core.GsonHolder
import life.enerjoy.alarm.schedule.db.RoomAction
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.schedule.db.RoomHabitRecord
import app.habit2.ChallengeMapper
import app.habit2.RecordEditRequestBody
import app.habit2.RecordRequestFactory
import alarm.schedule.repeat.ReminderData

object RoomActionFactory {
    fun fromHabit(
        habit: RoomHabit,
        reminderData: ReminderData?,
    ): RoomAction {
        // A null reminderData triggers a lookup by habit id. SyncingHabitDao always passes null,
        // so every habit action it builds does this lookup when the queued lambda runs.
        val data = reminderData ?: HabitRoutineRepository.getReminderTime(habit.habitID)
        val habit2 = ChallengeMapper.fromHabit(habit, data, null)
        // relatedID is the bare habit id, unlike record actions, which add "~day". The trailing
        // positional 0 is passed unnamed.
        return RoomAction(
            actionID = null,
            actionType = "habit",
            relatedID = habit.habitID.toString(),
            operationType = 1,
            actionData = GsonHolder.gson.toJson(habit2),
            version = habit.version,
            0,
        )
    }

    /**
     * Produces a type 1 action carrying the full record. The relatedID joins habit id and day with
     * "~", so habit 12 on day 3 gives "12~3".
     */
    fun fromRecord(record: RoomHabitRecord): RoomAction {
        // Each sublist becomes a SubTask holding only its subtask id and finished flag. It is
        // copied into an ArrayList for the request factory.
        val sublists = record.getSublists().map {
            RecordEditRequestBody.SubTask(
                id = it.subtask.id,
                finished = it.isFinished,
            )
        }
        val request = RecordRequestFactory.createRecordEditRequest(
            day = record.day,
            habitId = record.habitID,
            subTasks = ArrayList(sublists),
            statusType = record.statusCode,
            startTime = record.startTime,
            duration = record.duration,
            goalUnit = record.goalUnit,
            goalTarget = record.goalTarget,
            goalProcess = record.goalProcess,
            goalType = record.goalType
        )
        return RoomAction(
            actionID = null,
            actionType = "habit_record",
            relatedID = "${record.habitID}~${record.day}",
            operationType = 1,
            actionData = GsonHolder.gson.toJson(request),
            version = record.version,
            0,
        )
    }

    /**
     * SyncingHabitDao.deleteRecordsOfHabit calls this once for each record it read before deleting
     * them.
     */
    fun fromRecordProgress(record: RoomHabitRecord): RoomAction {
        val gson = GsonHolder.gson
        // Produces a type 2 action that only sets day, habit id and the deletion time (epoch seconds) on top of DEFAULT.
        // It uses the same relatedID as fromRecord.
        val body = RecordEditRequestBody.DEFAULT.copy(
            day = record.day,
            habitId = record.habitID,
            deletedAt = (System.currentTimeMillis() / 1000).toInt(),
        )
        return RoomAction(
            actionID = null,
            actionType = "habit_record",
            relatedID = "${record.habitID}~${record.day}",
            operationType = 2,
            actionData = gson.toJson(body),
            version = record.version,
            0,
        )
    }
}
