/*
 * Gson model of a pull response: Data holds last_count and a list of SyncInfo, each pairing a
 * process body with its records.
 */
package process.api

import com.google.gson.annotations.SerializedName
import app.coroutine2.ProcessRecord

data class ProcessPullResponseBody(@SerializedName("data") val data: Data = Data()) {

    data class Data(
        @SerializedName("last_count") val lastCount: Int = 0,
        @SerializedName("sync_info") val syncInfo: List<SyncInfo>? = emptyList()
    )

    data class SyncInfo(
        @SerializedName("process") val habit: ProcessBody = ProcessBody(),
        @SerializedName("record") val record: List<ProcessRecord> = emptyList()
    )
}
