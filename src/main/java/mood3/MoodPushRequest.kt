/*
 * Pairs MoodData records to create with record id strings to delete in one push body; both lists
 * default to empty.
 */
package mood3

import com.google.gson.annotations.SerializedName

data class MoodPushRequest(
    @field:SerializedName("create") val create: List<MoodData> = emptyList(),
    @field:SerializedName("delete") val delete: List<String> = emptyList(),
) {
    override fun toString(): String = "MoodPushRequestData(create=$create, delete=$delete)"
}
