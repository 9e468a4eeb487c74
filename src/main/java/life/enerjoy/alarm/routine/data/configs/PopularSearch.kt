package life.enerjoy.alarm.routine.data.configs

import json.JsonField

/**
 * Every list defaults to empty, so any omitted value is an empty list, never null.
 */
data class PopularSearch(
    @field:JsonField("Recommend") val recommend: List<String> = emptyList(),
    @field:JsonField("DefaultTags") val defaultTags: List<String> = emptyList(),
    @field:JsonField("Search") val search: List<String> = emptyList()
)
