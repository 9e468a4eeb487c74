/*
 * A wrapper whose equality and hash follow the wrapped value, with null hashing to 0.
 */
package app.support2

class ValueWrapper(val value: Any?) {
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        return other is ValueWrapper && value == other.value
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }
}
