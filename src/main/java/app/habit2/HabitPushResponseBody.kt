/*
 * Gson model of the reply to a habit push, wrapping rejected entries, per-habit versions and
 * returned habits; every field defaults to an empty value.
 */
package app.habit2

import com.google.gson.annotations.SerializedName

/**
 * 习惯 push 请求得到的响应体
 */
data class HabitPushResponseBody(
    @SerializedName("data")
    var data: Data = Data()
) {

    data class Data(
        @SerializedName("err_habit")
        val errHabit: List<Any> = listOf(),
        @SerializedName("version")
        val version: List<Version> = listOf(),
        @SerializedName("habit_list")
        val habitList: List<Habit> = listOf()
    ) {

        /**
         * Pairs a habit id with its version number.
         */
        data class Version(

            @SerializedName("habit_id")
            var habitId: Long = 0L,
            @SerializedName("version")
            var version: Int = 0

        )
    }
}
