/*
 * Gson push payload that batches changes: processes to create (full ProcessRequestBody) or delete
 * (by id), and records to create or delete.
 */
package process.api

import com.google.gson.annotations.SerializedName

data class ProcessPushRequestBody(
    @SerializedName("process") val process: Process,
    @SerializedName("process_record") val processRecord: ProcessRecord
) {

    /**
     * 习惯delete
     * 习惯create
     */
    data class Process(
        @SerializedName("create") val create: List<ProcessRequestBody>,
        @SerializedName("delete") val delete: List<Long>
    )


    /**
     * Shadows the imported-elsewhere ProcessRecord name only inside this class.
     */
    data class ProcessRecord(
        @SerializedName("create") val create: List<ProcessRecordRequestBody>,
        @SerializedName("delete") val delete: List<ProcessRecordDelete>
    )

    /**
     * A record deletion has no record id; it is keyed by process id and day.
     */
    data class ProcessRecordDelete(
        @SerializedName("process_id") val processId: Long,
        @SerializedName("day") val day: Int
    )
}
