/*
 * Gson model of a record pull reply: a lastCount value plus the Record list, both defaulting
 * empty.
 */
package app.habit2

import com.google.gson.annotations.SerializedName

data class HabitRecordPullBody(
    @SerializedName("data")
    val data: Data = Data()
) {
    data class Data(
        @SerializedName("last_count")
        val lastCount: Int = 0,
        @SerializedName("record_list")
        val recordList: List<Record> = listOf()
    )
}
