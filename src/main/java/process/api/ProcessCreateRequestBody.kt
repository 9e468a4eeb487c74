/*
 * Gson body for creating processes in one process_list array.
 */
package process.api

import com.google.gson.annotations.SerializedName

data class ProcessCreateRequestBody(
    @SerializedName("process_list")
    val processList: List<ProcessRequestBody> = listOf(),
)
