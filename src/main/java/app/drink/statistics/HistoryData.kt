/*
 * Immutable row for the day list: a date plus two preformatted display strings.
 */
package app.drink.statistics

import java.time.LocalDate

data class HistoryData(
    val day: LocalDate,
    val dateText: String,
    val textData: String
)
