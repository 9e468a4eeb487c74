/*
 * Compares goal settings with a habit's stored goal or with another GoalSettings value.
 */
package app.alarm.edit

import life.enerjoy.alarm.schedule.db.RoomHabit

/** 目标设置聚合类，包含完成目标的所有配置信息 */
data class GoalSettings(
    val switch: Boolean,
    val type: GoalType,
    val unit: GoalCountUnit?,
    val target: Int,
) {
    /** 两者都开启目标且类型或单位不同时返回 true */
    fun needsRescheduleFor(habit: RoomHabit): Boolean {
        val info = habit.getGoalInfo()
        // Returns false whenever either side has the goal off. When both are on, a change of type
        // or unit by data-class equality is enough to return true.
        return switch && info.switch && (type != info.type || unit != info.unit)
    }

    /** 判断当前目标设置是否与另一个目标设置兼容 */
    fun isCompatibleWith(settings: GoalSettings): Boolean {
        if (!switch && !settings.switch) return true
        if (settings.switch != switch || settings.type != type) return false
        // Units match when both are null or when isSameUnit holds, and only then does the target
        // decide. For example, targets 10 and 12 with the same unit are not compatible.
        if (unit == null && settings.unit == null || unit != null && unit.isSameUnit(settings.unit)) {
            return target == settings.target
        }
        return false
    }
}
