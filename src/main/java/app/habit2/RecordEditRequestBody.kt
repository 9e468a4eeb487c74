package app.habit2

import json.JsonField

data class RecordEditRequestBody(
    @JsonField("day") val day: Int,
    @JsonField("habit_id") val habitId: Long,
    @JsonField("sub_task") val subTask: List<SubTask>? = null,
    @JsonField("status") val status: Int? = null,
    @JsonField("start_time") val startTime: Int? = null,
    @JsonField("duration") val duration: Int? = null,
    @JsonField("version") val version: Int = 0,
    @JsonField("deleted_at") val deletedAt: Int? = null,
    @JsonField("delete_all") val deleteAll: Boolean = false,
    @JsonField("goal_unit") val goalUnit: String? = null,
    @JsonField("goal_target") val goalTarget: Int = 0,
    @JsonField("goal_process") val goalProcess: Int = 0,
    @JsonField("goal_type") val goalType: String? = null
) {
    companion object {
        /**
         * All-zero placeholder with null subTask; status, startTime and duration are 0, not null.
         */
        val DEFAULT = RecordEditRequestBody(0, 0, null, 0, 0, 0)
    }

    data class SubTask(
        @JsonField("task_id") val id: Long,
        @JsonField("finished") val finished: Boolean
    )
}
