package focus.stats

import focus.ChartBarData

/** One chart bar: the focused seconds of the slot and its axis label. */
fun ChartBarData(totalDuration: Int, label: String): ChartBarData = ChartBarData(total = totalDuration, text = label)
