package app.habit2

import json.JsonField

data class TagRequestBody(
    @JsonField("habit_tag_list") val list: MutableList<HabitTag>
) {
    /**
     * deleteAt is nullable but has no default, so callers must pass it.
     */
    data class HabitTag(
        @JsonField("version") val version: Int,
        @JsonField("deleted_at") val deleteAt: Long?,
        @JsonField("type") val type: String,
        @JsonField("value") val value: String
    ) {
        companion object {
            /**
             * Copies every field but version; the given tag is left unchanged.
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
