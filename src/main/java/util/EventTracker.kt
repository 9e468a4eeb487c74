package util

import analytics.AnalyticsHelper

object EventTracker {
    /** Logs the analytics event [name]. */
    fun log(name: String) = AnalyticsHelper.logEvent(name)
}
