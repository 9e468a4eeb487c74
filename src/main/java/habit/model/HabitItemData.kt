package habit.model

import app.common.AppResources
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.alarm.edit.GoalCountUnit
import app.alarm.edit.GoalUnitKind
import app.alarm.edit.HabitHelperSettings
import app.charrange.MathUtils
import app.util3.DateUtils
import app.util3.Logger2
import alarm.schedule.repeat.RecordStatus
import java.time.LocalDate
import life.enerjoy.alarm.R
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.schedule.db.RoomHabitRecord
import debug.DebugFlags
import alarm.schedule.repeat.RepeatConfig
import life.enerjoy.alarm.app.AlarmApplication

data class HabitItemData(
    val tags: List<String>,
    val dayInt:Int,
    val habit: RoomHabit, // 习惯对象
    val record: RoomHabitRecord? = null // 习惯记录
) {
    fun getRepeatRule(): RepeatConfig = habit.repeatRule

    @Composable
    fun formatStatusText(): String {
        if (isTimerMode()) {
            // A record's own goal values win over the habit's. With no record, progress counts as
            // 0.
            val targetMinutes = record?.goalTarget ?: habit.getGoalTarget()
            val processMinutes = record?.goalProcess ?: 0

            // For a target of an hour or more, both sides show whole hours and leftover minutes
            // are dropped. A 90 target with 45 done shows "0/1" hours. Below an hour both sides
            // show minutes, e.g. "20/45".
            val targetHour = targetMinutes / 60
            val targetMinute = targetMinutes % 60
            val processHour = processMinutes / 60
            val key =
                if (targetHour > 0) R.string.hours
                else R.string.minutes

            return "${stringResource(R.string.goal)}: ${
                if (targetHour > 0) processHour else processMinutes
            }/${
                if (targetHour > 0) targetHour else targetMinute
            } ${stringResource(key)}"
        }

        if (isCountMode()) {
            val target = record?.goalTarget ?: habit.getGoalTarget()
            val process = record?.goalProcess ?: 0

            val fullUnit = record?.goalUnit ?: habit.getGoalUnit()

            val groupKey = stringResource(R.string.goal)

            // Units are stored as "<kind>_<value>", e.g. "default_x" gives key "default" and value
            // "x". Without an underscore, key and value are both the whole string, so it falls to
            // Custom. A null unit becomes Custom with an empty label.
            val key = fullUnit?.substringBefore("_")
            val value = fullUnit?.substringAfter("_", fullUnit)

            val resolvedUnit = when (key) {
                "default" -> {
                    GoalCountUnit(
                        GoalUnitKind.Default,
                        HabitHelperSettings.getLazyMap()[value] as Int? ?: 0,
                        value ?: ""
                    )
                }

                else -> {
                    GoalCountUnit(GoalUnitKind.Custom, 0, fullUnit ?: "")
                }
            }
            return "$groupKey: $process/$target ${resolvedUnit.resolveLabel()}"
        }

        return getTimeText()
    }


    /**
     * Null with no record, with negative progress or with a non-positive target; the return inside
     * let exits the whole function. Otherwise the ratio is clamped, so 3 done of 2 gives 1.0.
     */
    fun getProgress(): Float? {
        return record?.let {
            if (it.goalProcess < 0 || it.goalTarget <= 0) return null
            val fraction = it.goalProcess.toFloat() / it.goalTarget
            MathUtils.clamp(fraction, 0f, 1f)
        }
    }


    fun getTimeText(): String {
        // startTime is minutes from midnight. No record falls back to the habit's default text,
        // and a negative value means all day.
        val startTime = this.record?.startTime ?: return RoomHabit.defaultTimeText(this.habit)

        if (startTime < 0) {
            return AppResources.getStringRes(R.string.all_day)
        }

        // Hours wrap past a day: 1530 minutes shows as 1:30.
        val startHour = (startTime / 60) % 24
        val startMin = startTime % 60
        val is24h = DateUtils.is24HourFormat(
            AlarmApplication.instance
        )

        val (startHourText, startPeriod) = DateUtils.toHourDisplay(
            startHour,
            AppResources.getStringRes(R.string.am),
            AppResources.getStringRes(R.string.pm),
            is24h
        )

        val duration = this.record?.duration ?: 0

        if (duration <= 0) {
            return "$startHourText:${"%02d".format(startMin)} $startPeriod"
        }

        // The end may pass midnight: a start of 1380 (23:00) plus 120 gives 1500, shown as 1:00.
        val endTime = startTime + duration
        val endHour = (endTime / 60) % 24
        val endMin = endTime % 60

        val (endHourText, endPeriod) = DateUtils.toHourDisplay(
            endHour,
            AppResources.getStringRes(R.string.am),
            AppResources.getStringRes(R.string.pm),
            is24h
        )

        // The period label is printed once when both ends share it, otherwise after each time.
        return if (endPeriod == startPeriod) {
            "$startHourText:${"%02d".format(startMin)}～$endHourText:${"%02d".format(endMin)} $startPeriod"
        } else {
            "$startHourText:${"%02d".format(startMin)} $startPeriod～$endHourText:${"%02d".format(endMin)} $endPeriod"
        }
    }


    fun isFinished(): Boolean {
        return this.record?.finishStatus == RecordStatus.Finished
    }


    /**
     * A record decides alone: it needs a positive target and the exact type "Count". A record with
     * target 0 is neither count nor timer mode, so the status falls back to time text.
     */
    fun isCountMode(): Boolean {
        return if (this.record != null) {
            this.record.goalTarget > 0 && this.record.goalType == "Count"
        } else {
            this.habit.isCountGoal()
        }
    }

    fun isTimerMode(): Boolean {
        return if (this.record != null) {
            this.record.goalTarget > 0 && this.record.goalType == "Timer"
        } else {
            this.habit.isTimerGoal()
        }
    }

    fun isSkipped(): Boolean {
        return this.record?.finishStatus == RecordStatus.Skip
    }

    /**
     * True when today's date, in the system default time zone, is not one of the habit's scheduled
     * days.
     */
    fun isPending(): Boolean {
        val schedule = this.habit.progress
        val today = LocalDate.now()
        val pending = !schedule.matches(today)
        if (DebugFlags.isDebug) {
            // only the logger object is touched in debug builds
            Logger2
        }
        return pending
    }

}
