package life.enerjoy.alarm.routine.data.configs

import V9.b

/**
 * Both lists default to empty, so Sorting() with no arguments is valid.
 */
data class Sorting(
    @field:b("Cards") val cards: List<String> = emptyList(),
    @field:b("Shortcut") val shortcut: List<String> = emptyList()
)
