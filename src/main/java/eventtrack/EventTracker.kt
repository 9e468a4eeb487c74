package eventtrack

import analytics.AnalyticsHelper

/** Analytics events. */
object EventTracker {
    fun logEvent(name: String, params: Map<String, Any?>?) = AnalyticsHelper.logEvent(name, params)
}
