package app.timer.sync

import json.JsonField

/**
 * All parameters have defaults, so a no-argument constructor exists. startTime and the timestamps
 * are Long, recordStartTime is Int.
 */
data class FocusRecord(
    @JsonField("start_time")
    val startTime: Long = 0,
    @JsonField("record_start_time")
    val recordStartTime: Int = 0,
    @JsonField("duration")
    val duration: Int = 0,
    @JsonField("target")
    val target: Int = 0,
    @JsonField("tag")
    val tag: String = "",
    @JsonField("day")
    val day: Int = 0,
    @JsonField("type")
    val type: String = "",
    @JsonField("version")
    val version: Int = 0,
    @JsonField("deleted_at")
    val deletedAt: Long = 0,
    @JsonField("updated_at")
    val updatedAt: Long = 0,
)
