package app.ui

import analytics.AnalyticsHelper

/** App helpers under the name the profile, wheel and discover clicks call them by. */
object AppUtils {
    /** Logs the analytics event [name] with [params]. */
    @JvmStatic
    fun logEvent(name: String, params: Map<String, Any?>?) = AnalyticsHelper.logEvent(name, params)
}
