/*
 * Request that wraps tags under habit_tag_list; each HabitTag carries version, an optional
 * deleted_at, type and value.
 */
package app.habit2

import com.google.gson.annotations.SerializedName

data class TagRequestBody(
    @SerializedName("habit_tag_list") val list: MutableList<HabitTag>
) {
    data class HabitTag(
        @SerializedName("version") val version: Int,
        @SerializedName("deleted_at") val deleteAt: Long?,
        @SerializedName("type") val type: String,
        @SerializedName("value") val value: String
    ) {
        companion object {
            /**
             * Returns a new HabitTag with the given version, copying deleteAt, type and value from
             * habitTag, which is left unchanged.
             */
            fun withVersion(habitTag: HabitTag, version: Int): HabitTag {
                return HabitTag(
                    version,
                    habitTag.deleteAt,
                    habitTag.type,
                    habitTag.value
                )
            }
        }
    }
}
