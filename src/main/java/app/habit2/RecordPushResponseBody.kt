/*
 * Models the push reply read by Gson. err_habit_record entries are untyped, version lists a
 * version per habit_id and day, and record_list returns Record objects.
 */
package app.habit2

import com.google.gson.annotations.SerializedName
import app.habit2.Record

data class RecordPushResponseBody(
    @SerializedName("data") var data: Data
) {
    data class Data(
        @SerializedName("err_habit_record") val errHabitRecord: List<Any> = listOf(),
        @SerializedName("version") val version: List<Version> = listOf(),
        @SerializedName("record_list") val recordList: List<Record> = listOf()
    ) {
        data class Version(
            @SerializedName("habit_id") var habitId: Long = 0,
            @SerializedName("day") var day: Int = 0,
            @SerializedName("version") var version: Int = 0
        )
    }
}
