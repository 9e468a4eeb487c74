package app.habit2

import json.JsonField

data class TagResponseBody(
    @JsonField("data") val data: Data = Data()
) {
    data class Data(
        @JsonField("err_habit_tag") val errHabitTag: List<Any> = listOf(),
        @JsonField("version") val version: List<Version> = listOf(),
        @JsonField("habit_tag_list") val habitTagList: List<HabitTag> = listOf()
    ) {
        /**
         * Keyed by type and value, not by an id.
         */
        data class Version(
            @JsonField("type") val type: String = "",
            @JsonField("value") val value: String = "",
            @JsonField("version") val version: Int = 0
        )

        /**
         * Unlike the request HabitTag, fields are mutable, defaulted, and include updatedAt.
         */
        data class HabitTag(
            @JsonField("version") var version: Int = 0,
            @JsonField("deleted_at") var deleteAt: Long? = null,
            @JsonField("type") var type: String = "",
            @JsonField("value") var value: String = "",
            @JsonField("updated_at") var updatedAt: Long = 0
        )
    }
}
