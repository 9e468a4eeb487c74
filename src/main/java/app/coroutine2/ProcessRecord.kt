/*
 * Gson model of a process day: an id, a day, a target, a list of timestamped progress entries and
 * a deletion time, with defaults filling any fields missing from the JSON.
 */
package app.coroutine2

import com.google.gson.annotations.SerializedName

data class ProcessRecord(
    @SerializedName("process_id")val processId:Long = -1L,
    @SerializedName("day")val day:Int = 0,
    @SerializedName("target")val target:Int = 0,
    @SerializedName("record_list")val recordList:List<Record> = emptyList(),
    @SerializedName("deleted_at")val deletedAt:Long = 0L,
) {
    data class Record(
        @SerializedName("record_time")val recordTime:Long = 0L,
        @SerializedName("progress")val progress:Int = 0,
    )
}
