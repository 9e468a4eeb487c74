/*
 * Gson body for deleting a process's record on one day; all fields are private, so only
 * reflection-based serialization reads them.
 */
package process.api

import com.google.gson.annotations.SerializedName
import app.coroutine2.ProcessRecord

data class ProcessDeleteRequestBody(
    @SerializedName("process_id") private val processId: Long = 946707492L,
    @SerializedName("day") private val day: Int,
    @SerializedName("delete_record") private val deleteTarget: Boolean,
    @SerializedName("record_list") private val recordList: List<ProcessRecord.Record>
)
