package Dg

import alarm.schedule.edit.LazyColumnContent
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import focus.TimerStatsFragment
import runtime.MutableValue

/**
 * The statistics list content (LazyColumnContent, case 2) from the page's collected states. The
 * collected states are snapshot states that the list content reads through `value`.
 */
@Suppress("UNCHECKED_CAST")
fun a0_2(
    periodIndex: MutableIntState,
    page: TimerStatsFragment,
    totalTime: State<*>,
    averageTime: State<*>,
    sessionCount: State<*>,
    longestSession: State<*>,
    taskList: State<*>,
    period: State<*>,
    chartData: State<*>,
    barIndex: MutableIntState,
): LazyColumnContent = LazyColumnContent(
    periodIndex, page, totalTime as MutableValue, averageTime as MutableValue, sessionCount as MutableValue,
    longestSession as MutableValue, taskList as MutableValue, period as MutableValue, chartData as MutableValue, barIndex,
)
