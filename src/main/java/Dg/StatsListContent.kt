package Dg

import alarm.schedule.edit.LazyColumnContent
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import focus.TimerStatsFragment
import androidx.compose.runtime.MutableState

/**
 * The statistics list content (LazyColumnContent, case 2) from the page's collected states. The
 * collected states are snapshot states that the list content reads through `value`.
 */
@Suppress("UNCHECKED_CAST")
fun statsListContent(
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
    periodIndex, page, totalTime as MutableState<Any?>, averageTime as MutableState<Any?>, sessionCount as MutableState<Any?>,
    longestSession as MutableState<Any?>, taskList as MutableState<Any?>, period as MutableState<Any?>, chartData as MutableState<Any?>, barIndex,
)
