package app.habit2

import json.JsonField

/**
 * 习惯 push 请求得到的响应体
 */
data class HabitPushResponseBody(
    @JsonField("data")
    var data: Data = Data()
) {

    /**
     * err_habit entries are untyped, so each element must be checked before use.
     */
    data class Data(
        @JsonField("err_habit")
        val errHabit: List<Any> = listOf(),
        @JsonField("version")
        val version: List<Version> = listOf(),
        @JsonField("habit_list")
        val habitList: List<Habit> = listOf()
    ) {

        /**
         * Pairs a habit id with its version number as returned by the push.
         */
        data class Version(

            @JsonField("habit_id")
            var habitId: Long = 0L,
            @JsonField("version")
            var version: Int = 0

        )
    }
}
