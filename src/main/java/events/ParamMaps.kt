package events

/** Analytics parameter maps as the compiled code builds them (the last two arguments only name the call). */
object ParamMaps {
    /** A map of the one parameter [key] = [value]. */
    @JvmStatic
    fun singleParam(key: String, value: Any?, event: String, label: String): Map<String, Any?> = mapOf(key to value)
}
