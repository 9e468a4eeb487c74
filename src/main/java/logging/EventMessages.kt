package logging

import app.util.concatChecked

/** Analytics event messages: tracks the event and returns the line logged for it. */
object EventMessages {
    fun format(event: String, prefix: String, name: String, label: String, params: Map<String, Any?>?): String =
        concatChecked(event, prefix, name, label, params)

    /** Same as [format]. */
    fun build(event: String, prefix: String, name: String, label: String, params: Map<String, Any?>?): String =
        format(event, prefix, name, label, params)
}
