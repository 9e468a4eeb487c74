/*
 * Gson model of the reply to a focus-record push. Its data holds returned focus records, rejected
 * records and version entries.
 */
package app.timer.sync

import com.google.gson.annotations.SerializedName

/**
 * Every parameter here and in the payload class has a default, so Kotlin generates a no-arg
 * constructor and Gson keeps empty lists for absent keys.
 */
data class TimerPushResponse(
    @SerializedName("data")
    val data: TimerPushResponseData = TimerPushResponseData(),
) {
    data class TimerPushResponseData(
        @SerializedName("focus_record_list")
        val focusRecordList: List<FocusRecord> = listOf(),

        @SerializedName("err_focus_record")
        val errFocusRecord: List<Any> = listOf(),

        @SerializedName("version")
        val version: List<Version> = listOf(),
    )

    /**
     * Has no defaults, so Gson gives absent keys zero.
     */
    data class Version(
        @SerializedName("start_time")
        var startTime: Long,

        @SerializedName("record_start_time")
        var recordStartTime: Int,

        @SerializedName("version")
        var version: Int,
    )
}
