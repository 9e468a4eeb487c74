package focus

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The span the focus statistics show; the date steps and chart slots switch on the ordinal. */
enum class StatsPeriod {
    Day,
    Week,
    Month,
    Year,
}

/**
 * Whether the statistics can step from the shown start date: [index] 0 forward (the next period
 * does not start after today), any other index back (an earlier record exists); see
 * [DateAdvanceCollector].
 */
class StartDateFlagFlow(
    private val source: Flow<LocalDate>,
    private val viewModel: StatsViewModel,
    private val index: Int,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(DateAdvanceCollector(collector, viewModel, index))
    }
}

/** Sets a statistics view model's period. */
class PeriodUpdater(private val viewModel: StatsViewModel) {
    /** Shows [period] (a StatisticsType; same order as [StatsPeriod]). */
    @Suppress("UNUSED_PARAMETER")
    fun update(expected: Any?, period: stats.StatisticsType) {
        viewModel.periodFlow.value = StatsPeriod.entries[period.ordinal]
    }
}

/** Sets a statistics view model's first shown day. */
class StartDateUpdater(private val viewModel: StatsViewModel) {
    fun update(day: LocalDate) {
        viewModel.startDateFlow.value = day
    }
}
