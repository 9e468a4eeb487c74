package mood3

import json.JsonField

/**
 * Record sent in MoodPushRequest.create and MoodPushData. It has the same fields as MoodSyncData
 * except updated_at.
 */
data class MoodData(
    @field:JsonField("record_id") val recordId: String? = "",
    @field:JsonField("mood_type") val moodType: String = "",
    @field:JsonField("feeling") val feeling: String = "",
    @field:JsonField("reason") val reason: String = "",
    @field:JsonField("note") val note: String = "",
    @field:JsonField("record_date") val recordDate: Int = 0,
    @field:JsonField("record_time") val recordTime: Long = 0L,
    @field:JsonField("version") val version: Int = 0,
    @field:JsonField("deleted_at") val deletedAt: Long? = null,
)
