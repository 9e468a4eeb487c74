@file:Suppress("ClassName")

package Dg

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import focus.StatsPeriod
import focus.TimerStatsFragment
import focus.ChartBarData
import kotlinx.coroutines.CoroutineScope

/**
 * The statistics chart's effect (kind 8), run whenever the bars change: the chart's axis top, in
 * seconds, becomes the period's axis range ([TimerStatsFragment.axisMaxSeconds]) or the tallest
 * bar when that is higher.
 */
@Suppress("UNUSED_PARAMETER")
fun statsChartEffect(
    fragment: TimerStatsFragment,
    chartData: State<*>,
    period: State<*>,
    axisMax: MutableIntState,
    completion: Any?,
    kind: Int,
): suspend CoroutineScope.() -> Unit = {
    val bars = chartData.value as List<*>
    val tallest = bars.maxOfOrNull { (it as ChartBarData).total } ?: 0
    axisMax.intValue = maxOf(fragment.axisMaxSeconds(period.value as StatsPeriod), tallest)
}
