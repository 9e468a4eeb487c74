/*
 * Carries one focus-session record, with each field mapped by Gson to a snake_case JSON key. Every
 * field defaults to zero or an empty string, and pull replies deliver these records in a list.
 */
package app.timer.sync

import com.google.gson.annotations.SerializedName

data class FocusRecord(
    @SerializedName("start_time")
    val startTime: Long = 0,
    @SerializedName("record_start_time")
    val recordStartTime: Int = 0,
    @SerializedName("duration")
    val duration: Int = 0,
    @SerializedName("target")
    val target: Int = 0,
    @SerializedName("tag")
    val tag: String = "",
    @SerializedName("day")
    val day: Int = 0,
    @SerializedName("type")
    val type: String = "",
    @SerializedName("version")
    val version: Int = 0,
    @SerializedName("deleted_at")
    val deletedAt: Long = 0,
    @SerializedName("updated_at")
    val updatedAt: Long = 0,
)
