/*
 * Java serialization form for a Map. writeExternal emits a zero flag byte, the entry count, then
 * each key and value in turn. readExternal checks both header values and rebuilds the map, and
 * readResolve then returns that map in place of this holder.
 */
package app.serialization

import java.io.Externalizable
import java.io.InvalidObjectException
import java.io.ObjectInput
import java.io.ObjectOutput

/**
 * Serialized form for [Map].
 */
internal class SerializedMap(
    internal var map: Map<Any?, Any?> = emptyMap(),
) : Externalizable {

    private fun readResolve(): Any = map

    override fun readExternal(input: ObjectInput) {
        val flags = input.readByte()
        if (flags.toInt() != 0) {
            throw InvalidObjectException("Unsupported flags value: $flags.")
        }
        val size = input.readInt()
        if (size < 0) {
            throw InvalidObjectException("Illegal size value: $size.")
        }

        map = buildMap<Any?, Any?>(size) {
            repeat(size) {
                val key = input.readObject()
                val value = input.readObject()
                // A repeated key keeps the later value, so the map can end up smaller than size.
                put(key, value)
            }
        }
    }

    override fun writeExternal(output: ObjectOutput) {
        output.writeByte(0) // flags
        output.writeInt(map.size)
        for ((key, value) in map) {
            output.writeObject(key)
            output.writeObject(value)
        }
    }

}
