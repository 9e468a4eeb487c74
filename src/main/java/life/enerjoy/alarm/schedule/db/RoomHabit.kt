/*
 * RoomHabit holds one stored habit row, with dates kept as day indexes, times as minutes from
 * midnight, and the repeat rule and subtask references as JSON strings. It turns these into
 * LocalDate and LocalTime values, a colour scheme, a Recurrence, subtask data and goal text for
 * the UI. The repeat config is parsed once, lazily, and progress is built from it and the start
 * and end dates on first use. Subtasks are parsed and looked up on the first getSubTasks call and
 * then kept in cachedSubTasks. A count goal's unit string is split at its first underscore into a
 * kind and an id, with the same logic in getGoalDescription and getGoalInfo.
 */
package life.enerjoy.alarm.schedule.db

import app.common.AppResources
import com.google.gson.annotations.SerializedName
import theme.ColorScheme
import androidx.compose.runtime.Composable
import life.enerjoy.alarm.R
import life.enerjoy.alarm.app.AlarmApplication
import app.habit3.HabitRoutineRepository
import app.habit3.ScheduleListType
import app.alarm.edit.GoalCountUnit
import app.alarm.edit.GoalSettings
import app.alarm.edit.GoalType
import app.alarm.edit.GoalUnitKind
import app.alarm.edit.HabitHelperSettings
import app.util3.DateUtils
import alarm.schedule.repeat.RepeatConfig
import alarm.schedule.repeat.RepeatType
import alarm.schedule.repeat.SubtaskData
import java.time.LocalDate
import java.time.LocalTime
import alarm.schedule.repeat.SubtaskRef
import alarm.schedule.repeat.Recurrence
import app.habit3.ScheduleFactory

/**
 * Being a data class, equals, hashCode and copy use only these constructor values, so
 * cachedSubTasks and the lazy repeatRule and progress are not compared, and a copy parses and
 * loads them again.
 */
data class RoomHabit(
    val habitID: Long, //唯一ID
    val habitTypeID: String, // 模板id
    val originID: Long,
    val subTaskIDs: String, // 子任务id列表
    val startDate: Int, // 开始时间日期
    val endDate: Int, // 结束时间日期，如果没有结束时间，则为0
    val repeatConfig: String, // 包含重复单位等
    val tag: String,
    val startTime: Int, // 开始时间，相对于一天的起始时刻的分钟数
    val duration: Int, // 时长（分钟）
    val icon: String, // 图标id
    val name: String, // 名字
    val color: String, // 颜色
    val weight: Int,
    val updateTime: Long,
    val version: Int,
    @SerializedName("goalSwitch")
    private val goalSwitch: Boolean,
    @SerializedName("goalType")
    private val goalType: String?,
    @SerializedName("goalUnit")
    private val goalUnit: String?,
    @SerializedName("goalTarget")
    private val goalTarget: Int
) {

    /**
     * An empty list means not loaded yet, so a habit with no subtasks repeats the parse and lookup
     * on every getSubTasks call.
     */
    var cachedSubTasks: List<SubtaskData> = emptyList()
    fun getGoalSwitch(): Boolean {
        return this.goalSwitch
    }
    fun getGoalTarget(): Int {
        return this.goalTarget
    }
    fun getGoalType(): String? {
        return this.goalType
    }
    fun getGoalUnit(): String? {
        return this.goalUnit
    }
    fun getColorTheme(): ColorScheme {
        // Names must match exactly, including case; any other value, such as "blue" or an empty
        // string, falls back to BLUE.
        return when (color) {
            "Blue" -> ColorScheme.BLUE
            "Green" -> ColorScheme.GREEN
            "Grey" -> ColorScheme.GREY
            "Purple" -> ColorScheme.PURPLE
            "Yellow" -> ColorScheme.YELLOW
            "Orange" -> ColorScheme.ORANGE
            "Red" -> ColorScheme.RED
            else -> ColorScheme.BLUE
        }
    }
    fun getEndDate(): LocalDate? {
        // Zero means no end date. A negative value gives LocalDate.MIN, which isFinished treats as
        // already finished. A positive value is a day index.
        if(endDate == 0) {
            return null;
        } else if(endDate < 0) {
            return LocalDate.MIN
        } else {
            return DateUtils.dayIndexToLocalDate(endDate)
        }
    }
    fun getEndTime(): LocalTime? {
        // A null start time also gives null. plusMinutes wraps past midnight, so a start of 1380
        // (23:00) with 120 minutes ends at 01:00.
        if (duration == 0) return null
        return (getStartTime())?.plusMinutes(duration.toLong())
    }
    fun getIconLabel(): String {
        return HabitRoutineRepository.getIconUrl(icon)
    }
    /**
     * Reading progress also forces repeatRule to be parsed, because the schedule is built from it.
     */
    val progress: Recurrence by lazy {
        ScheduleFactory.createSchedule(getStartDate(), getEndDate(), repeatRule)
    }
    val repeatRule : RepeatConfig by lazy {
        initRepeatRule()
    }

    // The stored repeatConfig JSON; a blank or unreadable value counts as the default config.
    private fun initRepeatRule(): RepeatConfig =
        try {
            HabitRoutineRepository.getGson().fromJson(repeatConfig, RepeatConfig::class.java)
        } catch (e: Exception) {
            null
        } ?: RepeatConfig()
    fun getIconResource(): String {
        return HabitRoutineRepository.getSmallIconPath(icon)
    }
    fun getStartDate(): LocalDate {
        return DateUtils.dayIndexToLocalDate(startDate)
    }
    @JvmName("getStartLocalTime")
    fun getStartTime(): LocalTime? {
        // A negative value means the habit has no start time. Otherwise the value must be below
        // 1440, because LocalTime.of rejects hours above 23. For example, 545 gives 09:05.
        if(startTime < 0) {
            return null
        } else {
            return LocalTime.of(startTime / 60, startTime % 60)
        }
    }
    // 解析子任务id列表并查出对应子任务，结果缓存到 cachedSubTasks
    fun getSubTasks(): List<SubtaskData> {
        val cached = cachedSubTasks
        // Return the loaded list so the JSON parse and repository lookup run only once for a habit
        // that has subtasks.
        if (cached.isNotEmpty()) return cached

        // 解析失败或为空时按空列表处理
        val refs: List<SubtaskRef> = try {
            val gson = HabitRoutineRepository.getGson()
            var parsed: List<SubtaskRef> = emptyList()
            if (!subTaskIDs.isNullOrBlank()) {
                try {
                    // The string holds a JSON list of SubtaskRef objects, and only their ids are
                    // used. Blank, null-parsing or malformed input all leave the list empty.
                    val result: List<SubtaskRef>? = gson.fromJson<List<SubtaskRef>>(
                        subTaskIDs,
                        ScheduleListType().type
                    )
                    if (result != null) {
                        parsed = result
                    }
                } catch (e: Exception) {
                }
            }
            parsed
        } catch (e: Exception) {
            emptyList()
        }
        // The ids are passed in their stored order. Each returned item is wrapped with false as
        // its second SubtaskData value.
        val subtasks = HabitRoutineRepository.updateHabitList(refs.map { it.id })
        val subtasklist = ArrayList<SubtaskData>()
        for (subl in subtasks) {
            subtasklist.add(SubtaskData(subl,false))
        }

        cachedSubTasks = subtasklist
        return cachedSubTasks
    }
    fun isCheckedOn(index: Int): Boolean {
        // index is a day index, converted with the same DateUtils mapping used for startDate and
        // endDate before it is checked against the recurrence.
        return progress.matches(DateUtils.dayIndexToLocalDate(index))
    }
    // 按12/24小时制格式化开始时刻，有时长时显示时间段
    fun formatTimeRange(is24HourFormat: Boolean): String {
        if(startTime < 0) {
            return AppResources.getStringRes(R.string.label_no_start_time)
        }
        // The hour wraps modulo 24, so a value of 1500 is shown as hour 1 with minute 0.
        val hourOfDay = startTime / 60 % 24
        val minuteOfHour = startTime % 60
        val (hourText, amPmText) = DateUtils.toHourDisplay(
            hourOfDay,
            AppResources.getStringRes(R.string.am),
            AppResources.getStringRes(R.string.pm),
            is24HourFormat
        )
        if (duration > 0) {
            // The end is computed from the raw minutes and wrapped in the same way. For example,
            // 1350 (22:30) plus 90 gives 1440, shown as hour 0 with minute 0.
            val hourOfDayNext = (startTime + duration) / 60 % 24
            val minuteOfHourNext = (startTime + duration) % 60
            val (hourTextNext, amPmTextNext) = DateUtils.toHourDisplay(
                hourOfDayNext,
                AppResources.getStringRes(R.string.am),
                AppResources.getStringRes(R.string.pm),
                is24HourFormat
            )
            // When both ends share the same am/pm text, it is written once after the end time;
            // otherwise it is written after each time.
            return if (amPmText == amPmTextNext) {
                "$hourText:${"%02d".format(minuteOfHour)}～$hourTextNext:${"%02d".format(minuteOfHourNext)} $amPmTextNext"
            } else {
                "$hourText:${"%02d".format(minuteOfHour)} $amPmText～$hourTextNext:${"%02d".format(minuteOfHourNext)} $amPmTextNext"
            }
        } else {
            return "$hourText:${"%02d".format(minuteOfHour)} $amPmText"
        }
    }
    fun isExpired(): Boolean {
        val today = LocalDate.now()
        // A once-only habit expires after its start day. Other habits expire only when a positive
        // end date lies before today, so a zero or negative endDate never counts as expired here,
        // unlike in isFinished.
        if (repeatRule.getRepeatUnit() == RepeatType.doItOnce) {
            return getStartDate() < today
        } else {
            val end = endDate.takeIf { it > 0 }?.let(DateUtils::dayIndexToLocalDate)
            return end?.let { it < today } == true
        }
    }
    fun isCountGoal(): Boolean {
        // The switch must be on, the target positive, and the type string exactly "Count"; the
        // same checks with "Timer" apply to isTimerGoal.
        return goalSwitch && goalTarget > 0 && goalType == "Count"
    }
    fun isTimerGoal(): Boolean {
        return goalSwitch && goalTarget > 0 && goalType == "Timer"
    }
    /**
     * 获取目标的文本描述，用于 UI 显示。
     * @param defaultTimeText 当不是计时器或计数器目标时，返回的默认时间范围文本。
     */
    @Composable
    fun getGoalDescription(defaultTimeText: String? = null): String {
        return when {
            // goalTarget is in minutes here. For example, 120 is shown as 2 with the hours label.
            // The progress part is always "0".
            isTimerGoal() -> {
                val total = goalTarget
                val hours = total / 60
                val minutes = total % 60
                // Whole hours use the hours label; any other goalTarget, such as 90, shows in
                // minutes.
                val unitTextRes = if (hours > 0 && minutes == 0) R.string.text_hours else R.string.text_minutes
                val unitTextString = AppResources.getStringRes(unitTextRes)
                val shownTotal = if (hours > 0 && minutes == 0) hours else total
                val progressText = "0"
                val targetText = "$shownTotal $unitTextString"

                "${AppResources.getStringRes(R.string.title_progress)}: $progressText/$targetText"
            }

            isCountGoal() -> {
                val total = goalTarget
                val progressText = "0"

                // 1. 从 DataBase 获取原始数据 (类型和ID 的完整字符串)
                val rawUnit = goalUnit

                // 2. 使用字符串分割逻辑获取数据库中的真实值
                val rawUnitType = rawUnit?.substringBefore("_")
                // Passing rawUnit as the fallback means that a string without an underscore yields
                // itself as both type and id. For example, "default_x" gives type "default" and id
                // "x", while "x" gives type "x" and so counts as custom.
                val rawUnitID = rawUnit?.substringAfter("_", rawUnit)

                val unitValue = when (rawUnitType) {
                    "default" -> {

                        // 使用 ID 从 HabitHelperSettings 映射表中获取值 ID
                        val mappedId = HabitHelperSettings.getLazyMap()[rawUnitID] as Int? ?: 0

                        GoalCountUnit(GoalUnitKind.Default, mappedId, rawUnitID ?: "")
                    }
                    else -> {
                        // A null goalUnit also reaches this branch, as a custom unit with an empty
                        // string. A custom unit keeps the whole raw string, prefix included.
                        GoalCountUnit(GoalUnitKind.Custom, 0, rawUnit ?: "")
                    }
                }

                // 3. 期望的单位名称作为最后的连接
                val expectedUnitName = unitValue.resolveLabel()

                val targetText = "$total $expectedUnitName"

                "${AppResources.getStringRes(R.string.title_progress)}: $progressText/$targetText"
            }

            // 默认返回时间范围
            else -> defaultTimeText ?: defaultTimeText(this)
        }
    }
    fun getGoalInfo(): GoalSettings {
        // Only the exact strings "Timer" and "Count" are recognised; null and every other value
        // map to Unknown.
        val goalType = when {
            this.goalType == "Timer" -> GoalType.Timer
            this.goalType == "Count" -> GoalType.Count
            else -> GoalType.Unknown
            }

        // Only count goals carry a unit. Timer and unknown types get null.
        val goalUnit = if (this.goalType == "Count") {
            // 从 DataBase 获取原始数据 (类型和ID 的完整字符串)
            val rawUnit = this.goalUnit

            // 使用字符串分割逻辑获取数据库中的真实值
            val rawUnitType = rawUnit?.substringBefore("_")
            val rawUnitID = rawUnit?.substringAfter("_", rawUnit)

            when (rawUnitType) {
                "default" -> {

                    // 使用 ID 从 HabitHelperSettings 映射表中获取值 ID
                    val mappedId = HabitHelperSettings.getLazyMap()[rawUnitID] as Int? ?: 0

                    GoalCountUnit(GoalUnitKind.Default, mappedId, rawUnitID ?: "")
                }
                else -> {
                    GoalCountUnit(GoalUnitKind.Custom, 0, rawUnit ?: "")
                }
            }
        } else {
            null
        }

        // switch mirrors the goal switch alone. Unlike isCountGoal and isTimerGoal, it does not
        // check for a positive target.
        return GoalSettings(
            switch = this.goalSwitch,
            type = goalType,
            unit = goalUnit,
            target = this.goalTarget
        )
    }
    // 判断习惯是否已结束：单次习惯看开始日期，其余看结束日期
    fun isFinished(): Boolean {
        val today = LocalDate.now()
        // This local value is the converted LocalDate, which hides the endDate property. A stored
        // negative day index therefore arrives as LocalDate.MIN and marks either kind of habit as
        // finished.
        val endDate = getEndDate()
        if (repeatRule.getRepeatUnit() == RepeatType.doItOnce) {
            return getStartDate() < today || endDate==LocalDate.MIN
        } else {
            return (endDate != null && endDate < today) || endDate==LocalDate.MIN
        }
    }

    companion object {
        fun defaultTimeText(habit: RoomHabit): String {
            // Reads the 24-hour setting from the application instance on each call.
            return habit.formatTimeRange(is24HourFormat = DateUtils.is24HourFormat(AlarmApplication.instance))
        }
    }
}
