package life.enerjoy.alarm.schedule.db

import alarm.schedule.repeat.RecordStatus

// RoomHabitRecord's goal and status columns under the getter names its callers use.

fun RoomHabitRecord.getGoalTarget(): Int = goalTarget

fun RoomHabitRecord.getGoalProcess(): Int = goalProcess

fun RoomHabitRecord.getGoalUnit(): String? = goalUnit

fun RoomHabitRecord.getGoalType(): String? = goalType

fun RoomHabitRecord.getFinishStatus(): RecordStatus = finishStatus
