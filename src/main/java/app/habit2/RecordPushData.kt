/*
 * Batches record edits for one check_day under record_list for a push.
 */
package app.habit2

import com.google.gson.annotations.SerializedName

data class RecordPushData(
    @SerializedName("check_day") val checkDay: Int,
    @SerializedName("record_list") val recordList: List<RecordEditRequestBody>
)
