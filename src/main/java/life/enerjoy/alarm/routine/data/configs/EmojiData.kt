package life.enerjoy.alarm.routine.data.configs

import json.JsonField

/**
 * Categories default to empty, so EmojiData() needs no Data entry.
 */
data class EmojiData(
    @JsonField("Data") val categories: List<Category> = emptyList()
) {
    data class Category(
        @JsonField("name") val name: String,
        @JsonField("source") val sources: List<String>
    )
}
