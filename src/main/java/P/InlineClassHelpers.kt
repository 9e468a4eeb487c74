@file:Suppress("ClassName")

package P

/** foundation-layout InlineClassHelperKt under its R8 name. */
object a_2 {
    /** throwIllegalArgumentException(message) */
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
