/*
 * Builds the push request, a mutable list of focus records sent under "focus_record_list". A
 * pushed record has FocusRecord's fields without deleted_at and updated_at, and none has a
 * default, so every value must be given.
 */
package app.timer.sync

import com.google.gson.annotations.SerializedName

data class TimerPushBody(
    @SerializedName("focus_record_list")
    val focusRecordList: MutableList<PushFocusRecord>
) {

    data class PushFocusRecord(
        @SerializedName("day")
        val day: Int,
        @SerializedName("start_time")
        val startTime: Long,
        @SerializedName("record_start_time")
        val recordStartTime: Int,
        @SerializedName("duration")
        val duration: Int,
        @SerializedName("target")
        val target: Int,
        @SerializedName("type")
        val type: String,
        @SerializedName("tag")
        val tag: String,
        @SerializedName("version")
        val version: Int,
    )
}
