/*
 * Carries one habit record edit serialized by Gson under the annotated keys. Only day and habitId
 * must be given; the other fields fall back to null, zero or false.
 */
package app.habit2

import com.google.gson.annotations.SerializedName

data class RecordEditRequestBody(
    @SerializedName("day") val day: Int,
    @SerializedName("habit_id") val habitId: Long,
    @SerializedName("sub_task") val subTask: List<SubTask>? = null,
    @SerializedName("status") val status: Int? = null,
    @SerializedName("start_time") val startTime: Int? = null,
    @SerializedName("duration") val duration: Int? = null,
    @SerializedName("version") val version: Int = 0,
    @SerializedName("deleted_at") val deletedAt: Int? = null,
    @SerializedName("delete_all") val deleteAll: Boolean = false,
    @SerializedName("goal_unit") val goalUnit: String? = null,
    @SerializedName("goal_target") val goalTarget: Int = 0,
    @SerializedName("goal_process") val goalProcess: Int = 0,
    @SerializedName("goal_type") val goalType: String? = null
) {
    companion object {
        /**
         * Unlike the constructor defaults, status, startTime and duration are 0 here rather than
         * null.
         */
        val DEFAULT = RecordEditRequestBody(0, 0, null, 0, 0, 0)
    }

    /**
     * Per-subtask finished flag, sent under sub_task.
     */
    data class SubTask(
        @SerializedName("task_id") val id: Long,
        @SerializedName("finished") val finished: Boolean
    )
}
