package analytics

/** Analytics parameters in the compiled call form: the pair [key] to [value] (the other two are the checked names). */
object AnalyticsParams {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun of(key: String, value: Any?, event: String, name: String): Map<String, Any?> = mapOf(key to value)
}
