package app.logging

import app.util.concatChecked

/** Tracks an event and gives the line logged for it (see [concatChecked]). */
object EventMessages {
    fun format(prefix: String, prefix2: String, valueA: String, valueB: String, map: Map<String, Any?>?): String =
        concatChecked(prefix, prefix2, valueA, valueB, map)

    fun compose(prefix: String, prefix2: String, valueA: String, valueB: String, map: Map<String, Any?>?): String =
        concatChecked(prefix, prefix2, valueA, valueB, map)
}
