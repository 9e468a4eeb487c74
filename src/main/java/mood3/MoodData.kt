/*
 * Holds one mood record in the shape sent to the server, with each property mapped by Gson to its
 * snake_case JSON key; MoodPushData and MoodPushRequest carry lists of it.
 */
package mood3

import com.google.gson.annotations.SerializedName

/**
 * Unlike MoodSyncData it has no updated_at key, and only recordId and deletedAt accept null.
 */
data class MoodData(
    @field:SerializedName("record_id") val recordId: String? = "",
    @field:SerializedName("mood_type") val moodType: String = "",
    @field:SerializedName("feeling") val feeling: String = "",
    @field:SerializedName("reason") val reason: String = "",
    @field:SerializedName("note") val note: String = "",
    @field:SerializedName("record_date") val recordDate: Int = 0,
    @field:SerializedName("record_time") val recordTime: Long = 0L,
    @field:SerializedName("version") val version: Int = 0,
    @field:SerializedName("deleted_at") val deletedAt: Long? = null,
)
