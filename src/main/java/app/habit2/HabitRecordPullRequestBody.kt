package app.habit2

import json.JsonField

/**
 * lastSync stays 0 unless the caller sets it.
 */
data class HabitRecordPullRequestBody(
    @JsonField("last_sync")
    var lastSync: Long = 0L
)
