package focus

import java.time.LocalDate
import pomodoro.ui.TimerStore
import kotlinx.coroutines.flow.FlowCollector

class DateAdvanceCollector(
    @JvmField val delegate: FlowCollector<Boolean>,
    @JvmField val viewModel: StatsViewModel,
    @JvmField val index: Int
) : FlowCollector<LocalDate> {

    /**
     * Index 0 reports whether moving forward is allowed, any other index whether moving back is.
     */
    override suspend fun emit(value: LocalDate) {
        when (index) {
            0 -> {
                // Moving forward is allowed while the next period does not start after today
                val nextDate: LocalDate = when ((viewModel.periodFlow.value as StatsPeriod).ordinal) {
                    0 -> value.plusDays(1L)
                    1 -> value.plusWeeks(1L)
                    2 -> value.plusMonths(1L)
                    3 -> value.plusYears(1L)
                    else -> throw NoWhenBranchMatchedException()
                }
                // isAfter is strict, so a next period starting exactly today is still allowed.
                delegate.emit(!nextDate.isAfter(LocalDate.now()))
            }
            else -> {
                // Moving back is allowed while the selected date is after the earliest stored date
                val earliestDate = app.util3.DateUtils.dayIndexToLocalDate((TimerStore.daoCallBack.invoke() as app.db.dao.TimerDao).getCount())
                // Strict comparison, so a selected date equal to the earliest date reports false.
                delegate.emit((viewModel.selectedDate.value as LocalDate).isAfter(earliestDate))
            }
        }
    }
}
