package app.habit2

import json.JsonField
import app.habit2.TaskModels.HabitItem

/**
 * 单个习惯的数据结构
 */
data class Habit(
    /** 习惯id */
    @JsonField("habit_id")
    val habitId: Long = -1L,

    /** 习惯类型 */
    @JsonField("habit_type_id")
    val habitTypeId: String = "",

    /** 习惯分类id */
    @JsonField("habit_tag")
    val habitTag: String = "",

    /** 习惯名称 */
    @JsonField("name")
    val name: String = "",

    /** 习惯图标 */
    @JsonField("icon")
    val icon: String = "",

    /** 习惯颜色 */
    @JsonField("color")
    val color: String = "",

    /** 子任务 */
    @JsonField("sub_task")
    val subTask: List<HabitItem.SubTask> = listOf(),

    /** 开始日期 */
    @JsonField("start_date")
    val startDate: Int = 0,

    /** 时段 */
    @JsonField("start_time")
    val startTime: Int = 0,

    /** 执行时长 */
    @JsonField("duration")
    val duration: Int = 0,

    /** 结束日期 */
    @JsonField("end_date")
    val endDate: Int = 0,

    /** 习惯权重 */
    @JsonField("weight")
    val weight: Int = 0,

    /** 重复规则 */
    @JsonField("repeat_rule")
    val repeatRule: HabitItem.RepeatRule = HabitItem.RepeatRule(),

    /** 提醒规则 */
    @JsonField("reminder_rule")
    val reminderRule: List<HabitItem.ReminderRule> = listOf(),

    /** 更新时间戳 */
    @JsonField("updated_at")
    val updatedAt: Long = -1,

    /** 删除时间戳 */
    @JsonField("deleted_at")
    val deletedAt: Long? = null,

    /** 记录版本号 */
    @JsonField("version")
    val version: Int = 0,

    /** 习惯目标开关 */
    @JsonField("goal_switch")
    val goalSwitch: Boolean = false,

    /** 习惯目标类型 */
    @JsonField("goal_type")
    val goalType: String? = null,

    /** 习惯目标单位 */
    @JsonField("goal_unit")
    val goalUnit: String? = null,

    /** 习惯目标值 */
    @JsonField("goal_target")
    val goalTarget: Int = 0
)
