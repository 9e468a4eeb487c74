package app.habit2

import json.JsonField
import app.habit2.Record as HabitRecord

data class RecordPushResponseBody(
    @JsonField("data") var data: Data
) {
    /**
     * Each list defaults to empty; errHabitRecord items are untyped.
     */
    data class Data(
        @JsonField("err_habit_record") val errHabitRecord: List<Any> = listOf(),
        @JsonField("version") val version: List<Version> = listOf(),
        @JsonField("record_list") val recordList: List<HabitRecord> = listOf()
    ) {
        /**
         * Version number for one habit on one day.
         */
        data class Version(
            @JsonField("habit_id") var habitId: Long = 0,
            @JsonField("day") var day: Int = 0,
            @JsonField("version") var version: Int = 0
        )
    }
}
