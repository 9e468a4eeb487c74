package app.habit2

import com.google.gson.annotations.SerializedName
import app.habit2.TaskModels.HabitItem

/**
 * 单个习惯的数据结构
 */
data class Habit(
    /** 习惯id */
    @SerializedName("habit_id")
    val habitId: Long = -1L,

    /** 习惯类型 */
    @SerializedName("habit_type_id")
    val habitTypeId: String = "",

    /** 习惯分类id */
    @SerializedName("habit_tag")
    val habitTag: String = "",

    /** 习惯名称 */
    @SerializedName("name")
    val name: String = "",

    /** 习惯图标 */
    @SerializedName("icon")
    val icon: String = "",

    /** 习惯颜色 */
    @SerializedName("color")
    val color: String = "",

    /** 子任务 */
    @SerializedName("sub_task")
    val subTask: List<HabitItem.SubTask> = listOf(),

    /** 开始日期 */
    @SerializedName("start_date")
    val startDate: Int = 0,

    /** 时段 */
    @SerializedName("start_time")
    val startTime: Int = 0,

    /** 执行时长 */
    @SerializedName("duration")
    val duration: Int = 0,

    /** 结束日期 */
    @SerializedName("end_date")
    val endDate: Int = 0,

    /** 习惯权重 */
    @SerializedName("weight")
    val weight: Int = 0,

    /** 重复规则 */
    @SerializedName("repeat_rule")
    val repeatRule: HabitItem.RepeatRule = HabitItem.RepeatRule(),

    /** 提醒规则 */
    @SerializedName("reminder_rule")
    val reminderRule: List<HabitItem.ReminderRule> = listOf(),

    /** 更新时间戳 */
    @SerializedName("updated_at")
    val updatedAt: Long = -1,

    /** 删除时间戳 */
    @SerializedName("deleted_at")
    val deletedAt: Long? = null,

    /** 记录版本号 */
    @SerializedName("version")
    val version: Int = 0,

    /** 习惯目标开关 */
    @SerializedName("goal_switch")
    val goalSwitch: Boolean = false,

    /** 习惯目标类型 */
    @SerializedName("goal_type")
    val goalType: String? = null,

    /** 习惯目标单位 */
    @SerializedName("goal_unit")
    val goalUnit: String? = null,

    /** 习惯目标值 */
    @SerializedName("goal_target")
    val goalTarget: Int = 0
)
