package app.wheel

/**
 * entrance defaults to an empty list when none is given.
 */
data class WheelEntranceConfig(
    @field:V9.b("entrance")
    val entrance: List<String> = listOf()
)
