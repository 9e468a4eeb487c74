/*
 * Wraps a pull reply whose data object holds a count and the focus records; both default to empty.
 */
package app.timer.sync

import com.google.gson.annotations.SerializedName

data class TimerPullResponse(
    @SerializedName("data")
    val data: PullData = PullData()
) {

    data class PullData(
        @SerializedName("last_count")
        val lastCount: Int = 0,
        @SerializedName("focus_record_list")
        val focusRecordList: List<FocusRecord> = listOf(),
    )
}
