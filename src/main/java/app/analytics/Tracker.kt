package app.analytics

import analytics.EventLogger

/** Analytics events of the screens (Firebase Analytics). */
object Tracker {
    @JvmStatic
    fun track(name: String, params: Map<String, Any?>? = null) = EventLogger.logEvent(name, params)
}
