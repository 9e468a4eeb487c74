/*
 * Describes habit lists that Gson converts to and from JSON, with each property tied to a key by
 * SerializedName. The outer body wraps a list of Habit records, and each Habit nests its subtasks,
 * one repeat rule and its reminder rules. Outside code can read only habitTag and reminderRule,
 * because the other Habit properties are private. Every Habit parameter has a default, so callers
 * pass only the fields they set.
 */
package app.habit2

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

data class HabitDataRequestBody(
    @SerializedName("habit_list")
    val habitList: List<Habit>
) {
    /**
     * Dates, times, duration, version and deletion time are plain Int values, while the goal
     * fields default to off and zero rather than null.
     */
    @Keep
    data class Habit(
        @SerializedName("habit_id")
        private val habitId: Long = 0,
        @SerializedName("habit_type_id")
        private val habitTypeId: String? = null,
        @SerializedName("habit_tag")
        val habitTag: String? = null,
        @SerializedName("name")
        private val name: String? = null,
        @SerializedName("icon")
        private val icon: String? = null,
        @SerializedName("color")
        private val color: String? = null,
        @SerializedName("weight")
        private val weight: Int? = null,
        @SerializedName("sub_task")
        private val subTask: List<SubTask>? = null,
        @SerializedName("start_date")
        private val startDate: Int? = null,
        @SerializedName("start_time")
        private val startTime: Int? = null,
        @SerializedName("duration")
        private val duration: Int? = null,
        @SerializedName("end_date")
        private val endDate: Int? = null,
        @SerializedName("repeat_rule")
        private val repeatRule: RepeatRule? = null,
        @SerializedName("reminder_rule")
        val reminderRule: List<ReminderRule>? = null,
        @SerializedName("version")
        private val version: Int? = null,
        @SerializedName("deleted_at")
        private val deletedAt: Int? = null,
        @SerializedName("delete_all")
        private val deleteAll: Boolean? = null,
        @SerializedName("goal_switch")
        private val goalSwitch: Boolean = false,
        @SerializedName("goal_type")
        private val goalType: String? = null,
        @SerializedName("goal_unit")
        private val goalUnit: String? = null,
        @SerializedName("goal_target")
        private val goalTarget: Int = 0
    ) {
        // The secondary constructor takes the same three values and only swaps their order; name
        // is a String and taskId a Long, so the two overloads never clash.
        @Keep
        data class SubTask(
            @SerializedName("task_id")
            val taskId: Long,
            @SerializedName("name")
            val name: String,
            @SerializedName("finished")
            private val finished: Boolean
        ) {
            /** A subtask given by its text first (the order the add-list screen uses). */
            constructor(name: String, taskId: Long, finished: Boolean) : this(taskId, name, finished)
        }

        // Unit and interval default to 1 and the rule to one with null days, so RepeatRule() needs
        // no arguments; the JSON keys are u, r and i.
        @Keep
        data class RepeatRule(
            @SerializedName("u")
            private val unit: Int = 1,
            @SerializedName("r")
            private val rule: Rule = Rule(null),
            @SerializedName("i")
            private val interval: Int = 1
        ) {
            @Keep
            data class Rule(
                @SerializedName("ds")
                private val days: String?
            )
        }

        // bind defaults to false, so a reminder can be built from its time alone.
        @Keep
        data class ReminderRule(
            @SerializedName("reminder_time")
            val reminderTime: Int,
            @SerializedName("bind")
            val bind: Boolean = false
        )

        companion object {
            /**
             * Built from every default: id 0, goal off, target 0 and all other fields null.
             */
            val EMPTY = Habit()
        }
    }
}
