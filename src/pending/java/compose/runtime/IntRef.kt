/*
 * Mutable boxed Int whose element field Java code can read and write directly.
 */
package compose.runtime

class IntRef {

    @JvmField
    var element: Int = 0

    override fun toString(): String {
        val hexString = hashCode().toString(16)
        return "IntRef(element = $element)@$hexString"
    }
}
