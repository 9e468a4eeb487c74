package app.habit2

import alarm.schedule.repeat.RepeatConfig
import alarm.schedule.repeat.ReminderData
import alarm.schedule.repeat.SubtaskData
import life.enerjoy.alarm.schedule.db.RoomHabit

/* The habit fields under the names the habit upload mapping (ChallengeMapper) reads. */

val RoomHabit.subTasks: List<SubtaskData> get() = getSubTasks()

val RoomHabit.isGoalSwitch: Boolean get() = getGoalSwitch()

val RoomHabit.goalType: String? get() = getGoalType()

val RoomHabit.goalUnit: String? get() = getGoalUnit()

val RoomHabit.goalTarget: Int get() = getGoalTarget()

/** The repeat days of the rule ("1,3,5"), null for every day. */
val RepeatConfig.RepeatRule.text: String? get() = days

val ReminderData.open: Boolean get() = isOpen
