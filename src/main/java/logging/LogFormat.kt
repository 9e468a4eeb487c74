package logging

import app.util.concatChecked

/** Analytics event lines: eventMessage tracks the event and returns the line to log ("event: name"). */
object LogFormat {
    @JvmStatic
    fun eventMessage(event: String, prefix: String, name: String, label: String, params: Map<String, Any?>?): String =
        concatChecked(event, prefix, name, label, params)
}
