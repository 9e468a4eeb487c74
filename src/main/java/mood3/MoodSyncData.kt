package mood3

import json.JsonField

/**
 * Record shape used in pull and push responses. Unlike MoodData it adds updated_at, which defaults
 * to 0 while deletedAt defaults to null.
 */
data class MoodSyncData(
    @field:JsonField("record_id") val recordId: String? = "",
    @field:JsonField("mood_type") val moodType: String = "",
    @field:JsonField("feeling") val feeling: String = "",
    @field:JsonField("reason") val reason: String = "",
    @field:JsonField("note") val note: String = "",
    @field:JsonField("record_date") val recordDate: Int = 0,
    @field:JsonField("record_time") val recordTime: Long = 0L,
    @field:JsonField("updated_at") val updatedAt: Long = 0,
    @field:JsonField("deleted_at") val deletedAt: Long? = null,
    @field:JsonField("version") val version: Int = 0,
)

/**
 * The sync data of a mood note in the compiled call's argument names: the note ([description])
 * written at [timestamp]; the image and like fields are not synced.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun MoodSyncData(
    version: Int,
    isTracking: Int,
    id: Long,
    timestamp: Long,
    description: String,
    descriptionImageUrl: String?,
    feelingImageUrl: String?,
    reasonImageUrl: String?,
    descriptionLike: Boolean?,
): MoodSyncData = MoodSyncData(
    note = description,
    recordTime = timestamp,
    updatedAt = timestamp,
    version = version,
)
