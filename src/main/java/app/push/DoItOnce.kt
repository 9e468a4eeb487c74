package app.push

import app.schedule.ComposeHelpers
import java.time.LocalDate

/**
 * Single-date schedule, reported through typeName as "doItOnce".
 */
data class DoItOnce(
    val date: LocalDate,
) : ComposeHelpers() {
    override fun typeName(): String = "doItOnce"
}
