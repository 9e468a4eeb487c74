package app.handlers

import H0.u
import app.codec.O_2

/**
 * Pairs the day's text style with its background colour.
 */
data class DayTextStyle(
    val textStyle: O_2,
    val bgColor: u
)
