/*
 * Maps a focus tag, read from the JSON key "value", together with its add time, version and update
 * time.
 */
package app.timer.sync

import com.google.gson.annotations.SerializedName

data class FocusTag(
    @SerializedName("value")
    var tag: String = "",
    @SerializedName("add_time")
    var addTime: Long = 0,
    @SerializedName("version")
    var version: Int = 0,
    @SerializedName("updated_at")
    var updatedAt: Long = 0,
)
