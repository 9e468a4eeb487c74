package app.habit.task

import alarm.schedule.repeat.RepeatConfig
import life.enerjoy.alarm.routine.data.configs.Goal
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.schedule.db.RoomSublist
import theme.ColorScheme

// Rows and values built with the argument names the habit factory of this package uses; each
// maps them onto the class's own constructor or member.

/** A repeat rule; type is the repeat unit. */
@Suppress("FunctionName")
fun RepeatConfig(type: Int, interval: Int, rule: RepeatConfig.RepeatRule) =
    RepeatConfig(unit = type, interval = interval, rule = rule)

/**
 * A new habit row: id is also its origin (createdAt) and update time (remindTime); syncId is the
 * subtask-id list, number/color the start time and duration, bg/template/display the icon, name
 * and colour key, sort the weight, remindEnable the version, goalTargetKey the goal unit.
 */
@Suppress("FunctionName")
fun RoomHabit(
    id: Long,
    templateId: String,
    createdAt: Long,
    syncId: String,
    startDay: Int,
    endDay: Int,
    repeat: String,
    tag: String,
    number: Int,
    color: Int,
    bg: String,
    template: String,
    display: String,
    sort: Int,
    remindTime: Long,
    remindEnable: Int,
    hasGoal: Boolean,
    goalType: String?,
    goalTargetKey: String?,
    goalTarget: Int,
) = RoomHabit(
    habitID = id,
    habitTypeID = templateId,
    originID = createdAt,
    subTaskIDs = syncId,
    startDate = startDay,
    endDate = endDay,
    repeatConfig = repeat,
    tag = tag,
    startTime = number,
    duration = color,
    icon = bg,
    name = template,
    color = display,
    weight = sort,
    updateTime = remindTime,
    version = remindEnable,
    goalSwitch = hasGoal,
    goalType = goalType,
    goalUnit = goalTargetKey,
    goalTarget = goalTarget,
)

/** A subtask row; name is its text, createdAt its update time. */
@Suppress("FunctionName")
fun RoomSublist(id: Long, createdAt: Long, name: String) = RoomSublist(id = id, content = name, updateTime = createdAt)

/** Whether the goal is usable (Goal.isValid). */
fun Goal.isValid(): Boolean = isValid

/** The colour scheme's key, as stored in a habit row. */
val ColorScheme.text: String get() = key
