/*
 * Gson response to a process create call, with data defaulting to empty lists.
 */
package process.api

import com.google.gson.annotations.SerializedName

data class ProcessCreateResponseBody(
    @SerializedName("data")
    val data: Data = Data(),
) {
    /**
     * err_process lists failures per process, process_list returns weights, and record_list
     * returns records as ProcessRecordRequestBody.
     */
    data class Data(
        @SerializedName("err_process")
        val errProcess: List<ErrProcess> = listOf(),
        @SerializedName("process_list")
        val processList: List<ProcessWeight> = listOf(),
        @SerializedName("record_list")
        val recordList: List<ProcessRecordRequestBody> = listOf(),
    )

    /**
     * One failed process with its code and message. processId defaults to -1.
     */
    data class ErrProcess(
        @SerializedName("process_id")
        val processId: Long = -1,
        @SerializedName("code")
        val code: Int = 0,
        @SerializedName("msg")
        val msg: String = "",
    )

    /**
     * Server weight for one process id, defaulting to -1 and 0.
     */
    data class ProcessWeight(
        @SerializedName("process_id")
        val processId: Long = -1,
        @SerializedName("weight")
        val weight: Int = 0,
    )
}
