package eventformat

import app.util.concatChecked

/** Formats an analytics event as a log message (app.util.concatChecked). */
object EventFormat {
    fun describe(prefix: String, prefix2: String, valueA: String, valueB: String, map: Map<String, Any?>?): String =
        concatChecked(prefix, prefix2, valueA, valueB, map)
}
