/*
 * Serialization form for Uuid. writeExternal and readExternal move the two halves as plain longs,
 * most significant first, and readResolve then swaps the filled proxy for a Uuid. Externalizable
 * needs the public no-argument constructor this class gets by default.
 */
package app.uuid

import java.io.Externalizable
import java.io.ObjectInput
import java.io.ObjectOutput

class UuidProxy : Externalizable {
    @JvmField
    var leastSignificantBits: Long = 0L

    @JvmField
    var mostSignificantBits: Long = 0L

    private fun readResolve(): Any {
        val most = mostSignificantBits
        val least = leastSignificantBits
        return if (most == 0L && least == 0L) Uuid.NIL else Uuid(most, least)
    }

    /**
     * This write order must match the read order in readExternal, or the halves come back swapped.
     */
    override fun writeExternal(output: ObjectOutput) {
        output.writeLong(mostSignificantBits)
        output.writeLong(leastSignificantBits)
    }

    override fun readExternal(input: ObjectInput) {
        mostSignificantBits = input.readLong()
        leastSignificantBits = input.readLong()
    }
}
