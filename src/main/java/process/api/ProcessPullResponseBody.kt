package process.api

import json.JsonField
import app.coroutine2.ProcessRecord

data class ProcessPullResponseBody(@JsonField("data") val data: Data = Data()) {

    /**
     * syncInfo defaults to empty yet is nullable, so handle null.
     */
    data class Data(
        @JsonField("last_count") val lastCount: Int = 0,
        @JsonField("sync_info") val syncInfo: List<SyncInfo>? = emptyList()
    )

    /**
     * Property habit is sent under the JSON key process.
     */
    data class SyncInfo(
        @JsonField("process") val habit: ProcessBody = ProcessBody(),
        @JsonField("record") val record: List<ProcessRecord> = emptyList()
    )
}
