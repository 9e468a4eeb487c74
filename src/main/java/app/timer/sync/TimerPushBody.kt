package app.timer.sync

import json.JsonField

data class TimerPushBody(
    @JsonField("focus_record_list")
    val focusRecordList: MutableList<PushFocusRecord>
) {

    /**
     * Not the same class as app.timer.sync.FocusRecord: it has no defaults and no deleted_at or
     * updated_at, so every field must be supplied.
     */
    data class PushFocusRecord(
        @JsonField("day")
        val day: Int,
        @JsonField("start_time")
        val startTime: Long,
        @JsonField("record_start_time")
        val recordStartTime: Int,
        @JsonField("duration")
        val duration: Int,
        @JsonField("target")
        val target: Int,
        @JsonField("type")
        val type: String,
        @JsonField("tag")
        val tag: String,
        @JsonField("version")
        val version: Int,
    )
}
