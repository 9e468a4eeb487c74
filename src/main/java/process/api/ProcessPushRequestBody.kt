package process.api

import json.JsonField

/**
 * Process and record changes go in one push; every list is required.
 */
data class ProcessPushRequestBody(
    @JsonField("process") val process: Process,
    @JsonField("process_record") val processRecord: ProcessRecord
) {

    /**
     * 习惯delete
     * 习惯create
     */
    data class Process(
        @JsonField("create") val create: List<ProcessRequestBody>,
        @JsonField("delete") val delete: List<Long>
    )


    data class ProcessRecord(
        @JsonField("create") val create: List<ProcessRecordRequestBody>,
        @JsonField("delete") val delete: List<ProcessRecordDelete>
    )

    /**
     * A record deletion is identified by process id and day.
     */
    data class ProcessRecordDelete(
        @JsonField("process_id") val processId: Long,
        @JsonField("day") val day: Int
    )
}
