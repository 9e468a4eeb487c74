package app.text

import app.util.concatChecked

/** Shared string-building steps of the event logging. */
object StringOutlines {
    /** Tracks the event [event] with [params] and returns the Crashlytics line [prefix] + [name]. */
    @JvmStatic
    fun concat(event: String, prefix: String, name: String, paramName: String, params: Map<String, Any?>?): String =
        concatChecked(event, prefix, name, paramName, params)
}
