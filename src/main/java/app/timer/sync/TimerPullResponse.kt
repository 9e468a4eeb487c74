package app.timer.sync

import json.JsonField

data class TimerPullResponse(
    @JsonField("data")
    val data: PullData = PullData()
) {

    /**
     * Built without arguments, this gives lastCount 0 and an empty list, never null.
     */
    data class PullData(
        @JsonField("last_count")
        val lastCount: Int = 0,
        @JsonField("focus_record_list")
        val focusRecordList: List<FocusRecord> = listOf(),
    )
}
