/*
 * Holds one habit's stored settings as a serializable row and answers whether it is due on a given
 * day. Its repeat fields feed a lazily built schedule, which is created on first use and then
 * shared by isDueOn and habitName.
 */
package life.enerjoy.alarm.routine.db

import habit.RepeatType
import habitdata.HabitTypeRegistry
import habitdata.RepeatSchedule
import habitdata.Schedulable

data class RoomHabit(
    val habitID: String = "",
    val habitTypeID: String = "",// 习惯类型
    val repeats: Int = 0,
    val isActive: Int = 0,
    val isRemindOpen: Int = 0,
    val reminderTime: Int = 0,
    val isGoalOpen: Int = 0,// 目标
    val goalTarget: Int = 1,// 目标数量
    val goalUnit: String = "",// 目标单位
    val checklistIDs: String = "",// 清单id
    val isFromConfig: Int = 0,
    val isStatisticsOpen: Int = 0,
    val tags: String = "",// 标签
    val createDate: Long = 0,// 创建时间
    val endDate: Long = 0,// 结束时间
    val repeatUnit: String = "weekly",
    val intervalValue: Int = 1,
    val repeatValues: String = RepeatType.Weekly.encode(listOf(1, 1, 1, 1, 1, 1, 0)),
    // 隐藏的日期
    val isHiddenDay: String = "",
): java.io.Serializable, Schedulable {

    var index: Int = 0
    /**
     * The schedule is built once on first access; this stays consistent with the row because every
     * constructor field is a val.
     */
    val schedule: Lazy<RepeatSchedule> = lazy {
        // 习惯类型有预设起始日时以其为准，否则用创建时间
        val start = HabitTypeRegistry.startDateOf(habitTypeID)
        HabitRepeatSchedule(
            interval = intervalValue,
            endDate = endDate,
            createDate = start?.toLong() ?: createDate,
            unit = repeatUnit,
            repeatValues = repeatValues
        )
    }

    override fun isDueOn(day: Int): Boolean = schedule.value.isDueOn(day)

    /**
     * Reads the label of the schedule's rule, so reading the name also forces the schedule to be
     * built.
     */
    val habitName: String get() = schedule.value.rule.value.label()

}
