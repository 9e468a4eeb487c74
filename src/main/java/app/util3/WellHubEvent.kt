/*
 * Event record whose Gson field names are snake_case in JSON.
 */
package app.util3

import com.google.gson.annotations.SerializedName

data class WellHubEvent(
    @SerializedName("event_type")
    val eventType: String,

    @SerializedName("timestamp")
    val timestamp: String,

    @SerializedName("gpw_id")
    val gpwId: String
)
