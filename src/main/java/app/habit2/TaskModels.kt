package app.habit2

import com.google.gson.annotations.SerializedName

/** The JSON forms of habit data that sync actions carry. */
object TaskModels {

    /** One habit as uploaded to the server; keys as in [Habit]. */
    data class HabitItem(
        @SerializedName("habit_id") val habitID: Long = -1L,
        @SerializedName("habit_type_id") val habitTypeID: String = "",
        @SerializedName("habit_tag") val tag: String = "",
        @SerializedName("name") val name: String = "",
        @SerializedName("icon") val icon: String = "",
        @SerializedName("color") val color: String = "",
        @SerializedName("weight") val weight: Int = 0,
        @SerializedName("sub_task") val subTaskList: List<SubTask> = emptyList(),
        @SerializedName("start_date") val startDate: Int = 0,
        @SerializedName("start_time") val startSecondOfDay: Int = 0,
        @SerializedName("duration") val duration: Int = 0,
        @SerializedName("end_date") val endDate: Int = 0,
        @SerializedName("repeat_rule") val repeatRule: RepeatRule = RepeatRule(),
        @SerializedName("reminder_rule") val reminderRule: List<ReminderRule> = emptyList(),
        @SerializedName("goal_switch") val countMode: Boolean = false,
        @SerializedName("goal_type") val countType: String? = null,
        @SerializedName("goal_unit") val countUnit: String? = null,
        @SerializedName("goal_target") val countGoalValue: Int = 0,
    ) {
        data class SubTask(
            @SerializedName("name") val content: String = "",
            @SerializedName("task_id") val subtaskID: Long = 0,
        )

        /** Repeat unit, the days rule ("ds") and the interval; a one-off habit has unit 1, interval 1. */
        data class RepeatRule(
            @SerializedName("u") val unit: Int = 1,
            @SerializedName("r") val rule: Rule2 = Rule2(null),
            @SerializedName("i") val interval: Int = 1,
        ) {
            data class Rule2(
                @SerializedName("ds") val text: String?,
            )
        }

        /** A reminder at start minutes after midnight. */
        data class ReminderRule(
            @SerializedName("reminder_time") val start: Int = 0,
            @SerializedName("bind") val bind: Boolean = false,
        )
    }
}
