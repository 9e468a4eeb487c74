package eventmaps

/** Analytics parameter maps. */
object EventMaps {
    /** The parameters of [event] with the one entry [key] = [value] ([name] is the parameter's label). */
    @Suppress("UNUSED_PARAMETER")
    fun paramsOf(key: String, value: Any?, event: String, name: String): Map<String, Any?> = mapOf(key to value)
}
