package process.api

import json.JsonField
import app.coroutine2.ProcessRecord

/**
 * Only processId has a default; day, delete flag and record list are required.
 */
data class ProcessDeleteRequestBody(
    @JsonField("process_id") private val processId: Long = 946707492L,
    @JsonField("day") private val day: Int,
    @JsonField("delete_record") private val deleteTarget: Boolean,
    @JsonField("record_list") private val recordList: List<ProcessRecord.Record>
)
