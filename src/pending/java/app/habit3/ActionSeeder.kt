/*
 * Queues two placeholder actions for sync, one of type "habit" and one of type "habit_record".
 * Each carries the Gson-serialized default request body, an empty related_id, version 0 and status
 * 1. Both use syncImmediately = false, so neither push asks for an immediate sync. Calling seed
 * twice pushes two more actions.
 */
package app.habit3

import app.core.GsonHolder
import app.habit2.HabitDataRequestBody
import app.habit2.RecordEditRequestBody
import app.sync.HabitSyncManager
import life.enerjoy.alarm.schedule.db.RoomAction

object ActionSeeder {

    fun seed() {
        val habit = HabitDataRequestBody.Habit2.EMPTY
        val habitJson = GsonHolder.getGson().toJson(habit)
        val habitAction = RoomAction(
            action_id = null,
            action_type = "habit",
            related_id = "",
            action = 2,
            payload = habitJson,
            version = 0,
            status = 1,
        )
        HabitSyncManager.pushAction(habitAction, syncImmediately = false)

        val record = RecordEditRequestBody.DEFAULT
        val recordJson = GsonHolder.getGson().toJson(record)
        val recordAction = RoomAction(
            action_id = null,
            action_type = "habit_record",
            related_id = "",
            action = 2,
            payload = recordJson,
            version = 0,
            status = 1,
        )
        HabitSyncManager.pushAction(recordAction, syncImmediately = false)
    }

}
