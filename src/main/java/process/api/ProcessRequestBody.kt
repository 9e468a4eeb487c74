package process.api

import json.JsonField
import alarm.schedule.repeat.RepeatConfig
import app.drink.ExInfo

/**
 * Only processId is required; every other field is nullable without a default, so callers pass
 * null for unset values.
 */
data class ProcessRequestBody(
    @JsonField("process_id")
    val processId: Long,
    @JsonField("name")
    val name: String?,
    @JsonField("icon")
    val icon: String?,
    @JsonField("color")
    val color: String?,
    @JsonField("weight")
    val weight: Int?,
    @JsonField("target")
    val target: Int?,
    @JsonField("start_date")
    val startDate: Int?,
    @JsonField("end_date")
    val endDate: Int?,
    @JsonField("start_time")
    val startTime: Int?,
    @JsonField("process_type")
    private val processType: String?,
    @JsonField("duration")
    val duration: Int?,
    @JsonField("interval")
    val interval: Int?,
    @JsonField("reminder")
    val reminder: Boolean?,
    @JsonField("repeat_rule")
    val repeatRule: RepeatConfig?,
    @JsonField("ex_info")
    val exInfo: ExInfo?
)
