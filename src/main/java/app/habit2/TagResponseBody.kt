/*
 * Models the tag sync reply. Every field has a default, so TagResponseBody() builds an empty
 * reply. err_habit_tag entries are untyped, version pairs each type and value with a version
 * number, and habitTagList returns the stored tags.
 */
package app.habit2

import com.google.gson.annotations.SerializedName

data class TagResponseBody(
    @SerializedName("data") val data: Data = Data()
) {
    data class Data(
        @SerializedName("err_habit_tag") val errHabitTag: List<Any> = listOf(),
        @SerializedName("version") val version: List<Version> = listOf(),
        @SerializedName("habit_tag_list") val habitTagList: List<HabitTag> = listOf()
    ) {
        data class Version(
            @SerializedName("type") val type: String = "",
            @SerializedName("value") val value: String = "",
            @SerializedName("version") val version: Int = 0
        )

        /**
         * Mutable, unlike the request-side HabitTag, and adds updated_at.
         */
        data class HabitTag(
            @SerializedName("version") var version: Int = 0,
            @SerializedName("deleted_at") var deleteAt: Long? = null,
            @SerializedName("type") var type: String = "",
            @SerializedName("value") var value: String = "",
            @SerializedName("updated_at") var updatedAt: Long = 0
        )
    }
}
