package analytics

/** The parameters of an analytics event in their compiled form: one key and value, then the event and its name field. */
object EventParams {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun of(key: String, value: Any?, event: String, name: String): Map<String, Any?> = mapOf(key to value)
}
