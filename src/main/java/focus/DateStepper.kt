/*
 * Moves the view model's start date by one unit of its current period, then reloads. It reads
 * periodFlow and startDateFlow, writes the shifted date into _startDate, then suspends in
 * loadRecords, which rebuilds the figures from that date.
 */
package focus

import kotlinx.coroutines.CoroutineScope

import java.time.LocalDate

class DateStepper(
    private val kind: Int,
    private val viewModel: StatsViewModel
) {

    // kind 0 moves one period forward, any other kind moves one period back
    suspend operator fun invoke(scope: CoroutineScope) {

        val date: LocalDate

        if (kind == 0) {

            date = when (viewModel.periodFlow.value) {

                StatsPeriod.Day -> viewModel.startDateFlow.value.plusDays(1)

                StatsPeriod.Week -> viewModel.startDateFlow.value.plusWeeks(1)

                StatsPeriod.Month -> viewModel.startDateFlow.value.plusMonths(1)

                StatsPeriod.Year -> viewModel.startDateFlow.value.plusYears(1)
            }

        } else {

            date = when (viewModel.periodFlow.value) {

                StatsPeriod.Day -> viewModel.startDateFlow.value.minusDays(1)

                StatsPeriod.Week -> viewModel.startDateFlow.value.minusWeeks(1)

                StatsPeriod.Month -> viewModel.startDateFlow.value.minusMonths(1)

                StatsPeriod.Year -> viewModel.startDateFlow.value.minusYears(1)
            }
        }

        // Set before loadRecords, which reads startDateFlow.value to choose its day range.
        viewModel._startDate.value = date

        viewModel.loadRecords()
    }
}
