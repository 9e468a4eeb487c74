package eventlog

/** The text the crash log records for an analytics event. */
typealias EventMessages = logging.EventMessages

fun logging.EventMessages.describe(event: String, prefix: String, name: String, label: String, params: Map<String, Any?>?): String =
    build(event, prefix, name, label, params)
