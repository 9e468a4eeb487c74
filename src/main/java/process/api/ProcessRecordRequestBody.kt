/*
 * Gson body for one process's records on one day, listing each Record's time and progress, plus
 * optional deletion fields and a target.
 */
package process.api

import com.google.gson.annotations.SerializedName

/**
 * deleteAllDay and deletedAt default to null, which Gson omits when serializing unless
 * serializeNulls is enabled.
 */
data class ProcessRecordRequestBody(
    @SerializedName("process_id")
    val processId: Long = -1,

    @SerializedName("day")
    val day: Int = 0,

    @SerializedName("record_list")
    val recordList: List<Record> = emptyList(),

    @SerializedName("delete_all_day")
    private val deleteAllDay: Boolean? = null,

    @SerializedName("deleted_at")
    val deletedAt: Long? = null,

    @SerializedName("target")
    val target: Int = 0
){

    /**
     * One progress entry within the day's record_list.
     */
    data class Record(
        @SerializedName("record_time")
        val recordTime: Long = 0,
        @SerializedName("progress")
        val progress: Int = 0
    )
}
