package stats

import analytics.AnalyticsHelper

/** Records a usage statistic (an analytics event). */
object StatsRecorder {
    fun record(name: String) = AnalyticsHelper.logEvent(name)
}
