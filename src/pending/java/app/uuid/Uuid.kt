/*
 * Immutable 128-bit identifier held as two Long halves, with unsigned ordering, value equality and
 * a 36-character hyphenated string form. Java serialization never writes Uuid itself: writeReplace
 * swaps in a UuidProxy, readObject rejects Uuid's own stream data, and the proxy's readResolve
 * turns the read bits back into a Uuid.
 */
package app.uuid

import app.common.IndexedCompanion
import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable
import kotlin.text.Charsets

class Uuid(
    @JvmField val mostSignificantBits: Long,
    @JvmField val leastSignificantBits: Long,
) : Comparable<Uuid>, Serializable {

    /**
     * Reached only when a stream holds Uuid's own class data instead of a proxy. Throwing here
     * keeps such data from building an instance.
     */
    @Throws(InvalidObjectException::class)
    private fun readObject(stream: ObjectInputStream) {
        throw InvalidObjectException("Deserialization is supported via proxy only")
    }

    // Serialization goes through UuidProxy
    private fun writeReplace(): Any {
        val proxy = UuidProxy()
        proxy.mostSignificantBits = mostSignificantBits
        proxy.leastSignificantBits = leastSignificantBits
        return proxy
    }

    /**
     * Compares the most significant half first and treats both halves as unsigned, so -1L (all
     * bits set) sorts after 1L. It returns 0 exactly when equals returns true.
     */
    override fun compareTo(other: Uuid): Int {
        if (mostSignificantBits != other.mostSignificantBits) {
            return java.lang.Long.compareUnsigned(mostSignificantBits, other.mostSignificantBits)
        }
        return java.lang.Long.compareUnsigned(leastSignificantBits, other.leastSignificantBits)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Uuid) {
            return false
        }
        return mostSignificantBits == other.mostSignificantBits && leastSignificantBits == other.leastSignificantBits
    }

    /**
     * Long.hashCode folds the xor of the halves into 32 bits. For example, Uuid(5, 5) and NIL both
     * hash to 0, and equals still tells them apart.
     */
    override fun hashCode(): Int {
        return (mostSignificantBits xor leastSignificantBits).hashCode()
    }

    // Writes the 8-4-4-4-12 hex form, 45 being '-'
    override fun toString(): String {
        // Hyphens sit at indices 8, 13, 18 and 23 of the 36-byte array, and the whole array is
        // decoded as UTF-8 to form the string.
        val bytes = ByteArray(36)
        C1.a_2.B(mostSignificantBits, bytes, 0, 0, 4)
        bytes[8] = 45
        C1.a_2.B(mostSignificantBits, bytes, 9, 4, 6)
        bytes[13] = 45
        C1.a_2.B(mostSignificantBits, bytes, 14, 6, 8)
        bytes[18] = 45
        C1.a_2.B(leastSignificantBits, bytes, 19, 0, 2)
        bytes[23] = 45
        C1.a_2.B(leastSignificantBits, bytes, 24, 2, 8)
        return String(bytes, Charsets.UTF_8)
    }

    companion object {
        @JvmField
        val COMPANION = IndexedCompanion(9)

        /**
         * UuidProxy.readResolve hands back this shared instance whenever both halves read as zero.
         */
        @JvmField
        val NIL = Uuid(0L, 0L)
    }
}
