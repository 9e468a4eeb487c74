package life.enerjoy.alarm.routine.data.configs

import V9.b

/**
 * No property here has a default, so all five must be given; routinePlan is tagged "Resource",
 * which differs from its name.
 */
data class Discover(
    @field:b("Sorting") val sorting: Sorting,
    @field:b("Definition") val definition: Map<String, DiscoverDefinition>,
    @field:b("Resource") val routinePlan: RoutinePlan,
    @field:b("Search") val search: Search,
    @field:b("VideoSorting") val videoSorting: List<String>,
) {
    data class Search(
        @field:b("Search") val search: List<String> = emptyList(),
        @field:b("Type") val type: Boolean = false
    )

    /**
     * Every list defaults to empty.
     */
    data class Sorting(
        @field:b("Card") val cards: List<String> = emptyList(),
        @field:b("Shortcut") val shortcuts: List<String> = emptyList(),
        @field:b("Banner") val banners: List<String> = emptyList(),
    )
}
