/*
 * Gson maps the config keys Recommend, DefaultTags and Search onto three string lists.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, a list stays empty when its key is missing.
 */
data class PopularSearch(
    @field:SerializedName("Recommend") val recommend: List<String> = emptyList(),
    @field:SerializedName("DefaultTags") val defaultTags: List<String> = emptyList(),
    @field:SerializedName("Search") val search: List<String> = emptyList()
)
