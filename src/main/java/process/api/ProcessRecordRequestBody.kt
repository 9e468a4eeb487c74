package process.api

import json.JsonField

/**
 * Unset processId is -1 and unset day is 0; deleteAllDay and deletedAt stay null unless given.
 */
data class ProcessRecordRequestBody(
    @JsonField("process_id")
    val processId: Long = -1,

    @JsonField("day")
    val day: Int = 0,

    @JsonField("record_list")
    val recordList: List<Record> = emptyList(),

    @JsonField("delete_all_day")
    private val deleteAllDay: Boolean? = null,

    @JsonField("deleted_at")
    val deletedAt: Long? = null,

    @JsonField("target")
    val target: Int = 0
){

    data class Record(
        @JsonField("record_time")
        val recordTime: Long = 0,
        @JsonField("progress")
        val progress: Int = 0
    )
}
