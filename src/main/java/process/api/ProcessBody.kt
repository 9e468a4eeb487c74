/*
 * Gson model of one process as exchanged with the server, with scheduling, reminder, repeat and
 * extra info fields.
 */
package process.api

import com.google.gson.annotations.SerializedName

import app.drink.DrinkExtraInfo
import alarm.schedule.repeat.RepeatConfig

/**
 * Every field has a default, so the no-argument form gives processId, updatedAt and createdAt of
 * -1, deletedAt of 0, empty strings, zero numbers, reminder off, and a default RepeatConfig and
 * ExInfo. The JSON keys are the snake_case names in SerializedName.
 */
data class ProcessBody(
    @SerializedName("process_id")
    val processId: Long = -1,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("icon")
    val icon: String = "",
    @SerializedName("color")
    val color: String = "",
    @SerializedName("weight")
    val weight: Int = 0,
    @SerializedName("target")
    val target: Int = 0,
    @SerializedName("start_date")
    val startDate: Int = 0,
    @SerializedName("end_date")
    val endDate: Int = 0,
    @SerializedName("start_time")
    val startTime: Int = 0,
    @SerializedName("duration")
    val duration: Int = 0,
    @SerializedName("interval")
    val interval: Int = 0,
    @SerializedName("reminder")
    val reminder: Boolean = false,
    @SerializedName("repeat_rule")
    val repeatRule: RepeatConfig = RepeatConfig(),
    @SerializedName("ex_info")
    val exInfo: ExInfo = ExInfo(), // 扩展数据。如 DrinkExtraInfo
    @SerializedName("updated_at")
    val updatedAt: Long = -1,
    @SerializedName("deleted_at")
    val deletedAt: Long = 0,
    @SerializedName("created_at")
    val createdAt: Long = -1,
) {
    /**
     * Holds per-type extra data under ex_info. Only drink is modelled, and it is null when absent.
     */
    data class ExInfo(
        @SerializedName("drink")
        val drink: DrinkExtraInfo? = null,
    )
}
