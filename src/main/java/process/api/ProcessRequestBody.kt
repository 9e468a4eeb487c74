/*
 * Gson body describing one process: name, icon, color, weight, target, integer start/end dates and
 * start time, type, duration, interval, reminder flag, a repeat rule and extra info.
 */
package process.api

import com.google.gson.annotations.SerializedName
import alarm.schedule.repeat.RepeatConfig
import app.drink.ExInfo

/**
 * Only processId is required; Gson leaves null fields out of the JSON by default, so only set
 * values are sent, and the private processType is reachable only through serialization.
 */
data class ProcessRequestBody(
    @SerializedName("process_id")
    val processId: Long,
    @SerializedName("name")
    val name: String?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("color")
    val color: String?,
    @SerializedName("weight")
    val weight: Int?,
    @SerializedName("target")
    val target: Int?,
    @SerializedName("start_date")
    val startDate: Int?,
    @SerializedName("end_date")
    val endDate: Int?,
    @SerializedName("start_time")
    val startTime: Int?,
    @SerializedName("process_type")
    private val processType: String?,
    @SerializedName("duration")
    val duration: Int?,
    @SerializedName("interval")
    val interval: Int?,
    @SerializedName("reminder")
    val reminder: Boolean?,
    @SerializedName("repeat_rule")
    val repeatRule: RepeatConfig?,
    @SerializedName("ex_info")
    val exInfo: ExInfo?
)
