package app.text

import app.util.concatChecked

/** Analytics event lines: tracks the event and returns the line logged for it. */
object EventText {
    fun build(event: String, prefix: String, name: String, label: String, params: Map<String, Any?>?): String =
        concatChecked(event, prefix, name, label, params)
}
