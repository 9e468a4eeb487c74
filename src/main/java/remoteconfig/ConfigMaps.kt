package remoteconfig

/** Merging of remote config blocks. */
object ConfigMaps {
    /**
     * A copy of base with overlay's entries laid over it: nested maps are merged key by key, any
     * other overlay value replaces the base value.
     */
    @Suppress("UNCHECKED_CAST")
    fun mergeMaps(base: Map<String, Any>, overlay: Map<String, Any>): Map<String, Any> {
        val result = HashMap<String, Any>(base)
        for ((key, value) in overlay) {
            val old = result[key]
            result[key] = if (old is Map<*, *> && value is Map<*, *>) {
                mergeMaps(old as Map<String, Any>, value as Map<String, Any>)
            } else {
                value
            }
        }
        return result
    }
}
