package app.text

import app.util.concatChecked

/** Text helpers of the profile clicks. */
object TextHelpers {
    /** The tracker line of the event [event] ("event: <name>") with its [params] (app.util.concatChecked). */
    @JvmStatic
    fun joinMessage(event: String, prefix: String, name: String, label: String, params: Map<String, Any?>?): String =
        concatChecked(event, prefix, name, label, params)
}
