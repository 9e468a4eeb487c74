package app.util3

import analytics.AnalyticsHelper

/** User actions reported as event keys of the analytics SDK (e.g. "create_record"). */
object EventTracker {
    @JvmStatic
    fun trackEvent(name: String) = AnalyticsHelper.logEvent(name)
}
