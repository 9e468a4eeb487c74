package app.habit2

import json.JsonField

/**
 * Every field has a default, so a missing key gives zero and an empty list.
 */
data class HabitRecordPullBody(
    @JsonField("data")
    val data: Data = Data()
) {
    data class Data(
        @JsonField("last_count")
        val lastCount: Int = 0,
        @JsonField("record_list")
        val recordList: List<Record> = listOf()
    )
}
