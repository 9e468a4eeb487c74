/*
 * Holds discover config read by Gson: ordering lists for cards, shortcuts, banners and videos,
 * definitions keyed by string, search settings, and the "Resource" entry exposed as routinePlan.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

data class Discover(
    @field:SerializedName("Sorting") val sorting: Sorting,
    @field:SerializedName("Definition") val definition: Map<String, DiscoverDefinition>,
    @field:SerializedName("Resource") val routinePlan: RoutinePlan,
    @field:SerializedName("Search") val search: Search,
    @field:SerializedName("VideoSorting") val videoSorting: List<String>,
) {
    /**
     * Both parameters have defaults, so a missing "Search" list stays empty and a missing "Type"
     * stays false.
     */
    data class Search(
        @field:SerializedName("Search") val search: List<String> = emptyList(),
        @field:SerializedName("Type") val type: Boolean = false
    )

    data class Sorting(
        @field:SerializedName("Card") val cards: List<String> = emptyList(),
        @field:SerializedName("Shortcut") val shortcuts: List<String> = emptyList(),
        @field:SerializedName("Banner") val banners: List<String> = emptyList(),
    )
}
