package app.util3

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Maps each field to a snake_case JSON key. The timestamp stays a string.
 */
data class WellHubEvent(
    @JsonField("event_type")
    val eventType: String,

    @JsonField("timestamp")
    val timestamp: String,

    @JsonField("gpw_id")
    val gpwId: String
)
