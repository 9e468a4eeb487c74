package app.habit2

import json.JsonField

/**
 * Groups record edits under one check_day value.
 */
data class RecordPushData(
    @JsonField("check_day") val checkDay: Int,
    @JsonField("record_list") val recordList: List<RecordEditRequestBody>
)
