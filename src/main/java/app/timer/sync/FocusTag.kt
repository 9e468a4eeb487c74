package app.timer.sync

import json.JsonField

/**
 * The Kotlin field tag maps to the JSON key value.
 */
data class FocusTag(
    @JsonField("value")
    var tag: String = "",
    @JsonField("add_time")
    var addTime: Long = 0,
    @JsonField("version")
    var version: Int = 0,
    @JsonField("updated_at")
    var updatedAt: Long = 0,
)
