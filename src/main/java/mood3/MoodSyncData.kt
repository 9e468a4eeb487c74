package mood3

import com.google.gson.annotations.SerializedName

/**
 * Record shape used in pull and push responses. Unlike MoodData it adds updated_at, which defaults
 * to 0 while deletedAt defaults to null.
 */
data class MoodSyncData(
    @field:SerializedName("record_id") val recordId: String? = "",
    @field:SerializedName("mood_type") val moodType: String = "",
    @field:SerializedName("feeling") val feeling: String = "",
    @field:SerializedName("reason") val reason: String = "",
    @field:SerializedName("note") val note: String = "",
    @field:SerializedName("record_date") val recordDate: Int = 0,
    @field:SerializedName("record_time") val recordTime: Long = 0L,
    @field:SerializedName("updated_at") val updatedAt: Long = 0,
    @field:SerializedName("deleted_at") val deletedAt: Long? = null,
    @field:SerializedName("version") val version: Int = 0,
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
