/*
 * An AssetResult success variant that wraps a list. Equality, hashing and text all come from that
 * list alone, as in a one-field data class.
 */
package app.result

class SuccessList(val success: ArrayList<*>) : AssetResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessList) return false
        if (success != other.success) return false
        return true
    }

    override fun hashCode(): Int = success.hashCode()

    override fun toString(): String = "Success(success=$success)"
}
