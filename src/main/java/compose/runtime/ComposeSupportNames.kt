package compose.runtime

/** Log text of analytics events. */
object ComposeSupport {
    /** "event: name" with the parameters, as the crash log records an event. */
    fun buildLogMessage(event: String, prefix: String, name: String, label: String, params: Map<String, Any?>?): String =
        app.util.concatChecked(event, prefix, name, label, params ?: emptyMap())
}
