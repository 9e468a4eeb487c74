/*
 * Response wrapper whose data reuses the record request shape, possibly null.
 */
package process.api

import com.google.gson.annotations.SerializedName

data class ProcessRecordResponseBody(
    @SerializedName("data")
    val data: ProcessRecordRequestBody? = null
)
