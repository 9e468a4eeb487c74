/*
 * Gson body listing the ids of the processes to delete.
 */
package process.api

import com.google.gson.annotations.SerializedName

/**
 * Serialized as one delete_process_list array of objects.
 */
data class DeleteProcessRequestBody(
    @SerializedName("delete_process_list")
    val deleteProcessList: List<DeleteProcess>,
) {
    data class DeleteProcess(
        @SerializedName("process_id")
        val processId: Long,
    )
}
