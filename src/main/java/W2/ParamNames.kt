@file:Suppress("ClassName", "UNUSED_PARAMETER")

package W2

/** Analytics parameter maps of the compiled screens. */
object a_2 {
    /** The one-entry parameter map [key] = [value] of [event]. */
    @JvmStatic
    fun q(key: String, value: Any?, event: String, label: String): Map<String, Any?> = mapOf(key to value)
}
