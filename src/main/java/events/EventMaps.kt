package events

/** Analytics parameter maps of one entry. */
object EventMaps {
    /** A map of [key] = [value] ([event] and [name] only name the call). */
    @Suppress("UNUSED_PARAMETER")
    fun of(key: String, value: Any?, event: String, name: String): Map<String, Any?> = mapOf(key to value)
}
