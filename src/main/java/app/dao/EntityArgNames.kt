package app.dao

import life.enerjoy.alarm.module.drink.db.RoomProcessRecord
import life.enerjoy.alarm.module.drink.db.RoomProcessRecordAction
import life.enerjoy.alarm.module.drink.db.RoomProcessTargetRecord
import life.enerjoy.alarm.schedule.db.RoomHabitRecord
import life.enerjoy.alarm.schedule.sync.db.RoomRecordAction

// Entity rows built with the argument names the query code of this package uses; each maps
// them onto the entity's own constructor.

/** A queued process-record action; actionId is the row id (null until inserted). */
@Suppress("FunctionName")
fun RoomProcessRecordAction(actionType: Int, day: Int, processId: Long, actionId: Long?, data: String) =
    RoomProcessRecordAction(id = actionId, processId = processId, actionType = actionType, data = data, day = day)

/** A queued habit-record action; actionId is the row id (null until inserted). */
@Suppress("FunctionName")
fun RoomRecordAction(day: Int, actionType: Int, habitId: Long, actionId: Long?, data: String) =
    RoomRecordAction(day = day, actionType = actionType, habitID = habitId, actionID = actionId, data = data)

/** A habit's record of one day; status is the status code, target/progress the cycle counts. */
@Suppress("FunctionName")
fun RoomHabitRecord(
    habitId: Long,
    habitTypeId: String,
    day: Int,
    status: Int,
    sublistFinishedIds: String,
    sublistIds: String,
    startTime: Int,
    duration: Int,
    target: Int,
    progress: Int,
    updateTime: Long,
    version: Int,
    goalUnit: String?,
    goalTarget: Int,
    goalProcess: Int,
    goalType: String?,
) = RoomHabitRecord(
    habitID = habitId,
    habitTypeID = habitTypeId,
    day = day,
    statusCode = status,
    sublistFinishedIDs = sublistFinishedIds,
    subtaskIDs = sublistIds,
    startTime = startTime,
    duration = duration,
    cycleTarget = target,
    cycleProgress = progress,
    updateTime = updateTime,
    version = version,
    goalUnit = goalUnit,
    goalTarget = goalTarget,
    goalProcess = goalProcess,
    goalType = goalType,
)

/** A process's target for one day. */
@Suppress("FunctionName")
fun RoomProcessTargetRecord(day: Int, target: Int, processId: Long) =
    RoomProcessTargetRecord(id = processId, day = day, target = target)

/** A process's progress entry of one day. */
@Suppress("FunctionName")
fun RoomProcessRecord(day: Int, progress: Int, processId: Long, recordTime: Long) =
    RoomProcessRecord(id = processId, day = day, recordTime = recordTime, progress = progress)
