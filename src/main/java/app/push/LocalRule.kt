/*
 * Holds a repeat flag, a time of day and an integer day offset.
 */
package app.push

import java.time.LocalTime

data class LocalRule(
    val ifRepeat: Boolean,
    val time: LocalTime,
    val dayOffset: Int
)
