package app.events

/** Helpers for analytics event parameters. */
object EventHelpers {
    /**
     * The parameters of one event: a map holding [value] under [key]. [event] and [name] name the
     * event and the parameter for messages only.
     */
    fun eventParams(key: String, value: Any?, event: String, name: String): Map<String, Any?> = mapOf(key to value)
}
