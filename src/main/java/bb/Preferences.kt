package bb

import analytics.EventLogger

/** The analytics call under its compiled name: put(event, key, value) logs [event] with one parameter. */
object Preferences {
    @JvmStatic
    fun put(event: String, key: String, value: String) = EventLogger.logEvent(event, mapOf(key to value))
}
