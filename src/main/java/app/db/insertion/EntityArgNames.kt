package app.db.insertion

import life.enerjoy.alarm.main.library.reflection.db.ReflectionRecord
import life.enerjoy.alarm.schedule.db.RoomAction
import life.enerjoy.alarm.schedule.db.RoomBadge
import life.enerjoy.alarm.schedule.db.RoomChallenge
import life.enerjoy.alarm.schedule.db.RoomHabit

// Entity rows built with the argument names the query code of this package uses; each maps
// them onto the entity's own constructor.

/** A reflection entry; time is the time of day (timeInDay). */
@Suppress("FunctionName")
fun ReflectionRecord(id: String, contentId: String, content: String, date: Int, time: Long, version: Int) =
    ReflectionRecord(id = id, contentId = contentId, content = content, date = date, timeInDay = time, version = version)

@Suppress("FunctionName")
fun RoomChallenge(
    challengeID: String,
    version: Int,
    name: String,
    status: String,
    current: Int,
    joinedAt: Long,
    updatedAt: Long,
    completionAt: Long,
) = RoomChallenge(
    challengeId = challengeID,
    version = version,
    name = name,
    status = status,
    current = current,
    challengeJoinedAt = joinedAt,
    challengeUpdatedAt = updatedAt,
    challengeCompletionAt = completionAt,
)

@Suppress("FunctionName")
fun RoomBadge(badgeID: String, version: Int, challengeID: String, name: String, awardedAt: Long) =
    RoomBadge(badgeId = badgeID, version = version, challengeId = challengeID, name = name, awardedAt = awardedAt)

/** A queued sync action; actionId is the row id (null until inserted). */
@Suppress("FunctionName")
fun RoomAction(
    actionId: Long?,
    actionType: String,
    relatedId: String,
    operationType: Int,
    actionData: String,
    version: Int,
    deleteAll: Int,
) = RoomAction(
    actionID = actionId,
    actionType = actionType,
    relatedID = relatedId,
    operationType = operationType,
    actionData = actionData,
    version = version,
    deleteAll = deleteAll,
)

/** A habit row; tags is the habit's comma-joined tag column. */
@Suppress("FunctionName")
fun RoomHabit(
    habitID: Long,
    habitTypeID: String,
    originID: Long,
    subTaskIDs: String,
    startDate: Int,
    endDate: Int,
    repeatConfig: String,
    tags: String,
    startTime: Int,
    duration: Int,
    icon: String,
    name: String,
    color: String,
    weight: Int,
    updateTime: Long,
    version: Int,
    goalSwitch: Boolean,
    goalType: String?,
    goalUnit: String?,
    goalTarget: Int,
) = RoomHabit(
    habitID = habitID,
    habitTypeID = habitTypeID,
    originID = originID,
    subTaskIDs = subTaskIDs,
    startDate = startDate,
    endDate = endDate,
    repeatConfig = repeatConfig,
    tag = tags,
    startTime = startTime,
    duration = duration,
    icon = icon,
    name = name,
    color = color,
    weight = weight,
    updateTime = updateTime,
    version = version,
    goalSwitch = goalSwitch,
    goalType = goalType,
    goalUnit = goalUnit,
    goalTarget = goalTarget,
)

/** A mood entry; time is the time of day (timeInDay). */
@Suppress("FunctionName")
fun RalvoRa(
    id: String,
    type: String,
    description: String,
    feeling: String,
    reason: String,
    date: Int,
    time: Long,
    version: Int,
) = life.enerjoy.alarm.main.library.mood.db.RalvoRa(
    id = id,
    type = type,
    description = description,
    feeling = feeling,
    reason = reason,
    date = date,
    timeInDay = time,
    version = version,
)
