package app.params

/** Event parameter maps in the compiled call form. */
object Brush {
    /**
     * The parameters of an event: [key] with [value]. The compiled call also passes the event's
     * name and the value's name (for its null check), which are not parameters.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun paramsOf(key: String, value: Any?, eventName: String, valueName: String): Map<String, Any?> = mapOf(key to value)
}
