package stats

import focus.ChartBarData
import focus.TimerStatsFragment

/** A bar's focused seconds. */
val ChartBarData.seconds: Int get() = total

/** A bar's axis label. */
val ChartBarData.label: String get() = text

/** An axis label at [fraction] of [seconds] (TimerStatsFragment.formatAxisLabel). */
fun TimerStatsFragment.Companion.axisLabel(fraction: Float, seconds: Int): String = TimerStatsFragment.formatAxisLabel(fraction, seconds)

/** The chart bars of the shown period. */
val focus.StatsViewModel.entries get() = axisLabelsFlow
