/*
 * Wraps one DayTextStyle as an immutable value with generated equals and copy.
 */
package app.handlers

data class CircleText(
    val style: DayTextStyle
)
