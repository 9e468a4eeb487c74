package app.dispatch4

/** Small text and map builders of the dispatched callbacks. */
object Brush {
    /** prefix, then value, then suffix ("Can't open <url>."). */
    @JvmStatic
    fun joinWithSuffix(suffix: Char, prefix: String, value: String): String = prefix + value + suffix

    /** A map with the one entry key to value (eventName and what name the event's parameters). */
    @JvmStatic
    fun singleEntryMap(key: String, value: Any?, eventName: String, what: String): Map<String, Any?> = mapOf(key to value)
}
