/*
 * Calls onYearChange with year plus one when kind is nonzero, or with year minus one when kind is
 * 0; year itself is never changed.
 */
package app.search.guide

import java.time.Year

class YearNavigation(
    private val onYearChange: (Year) -> Unit,
    private val year: Year,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        if (kind != 0) {
            onYearChange(year.plusYears(1L))
        } else {
            onYearChange(year.minusYears(1L))
        }
    }
}
