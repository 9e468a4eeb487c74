/*
 * WebEvent carrying a string map, parcelled as its size followed by each key and value. Equality
 * and hash follow the map's own, so entry order does not affect comparison.
 */
package app.webbridge

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

class ParamsEvent(val params: Map<String, String?>) : WebEvent() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParamsEvent> = ParcelCreator(24)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            params.run {
                // The size goes first so a reader knows how many pairs follow. For example,
                // mapOf("a" to "1") writes 1, "a", "1", and a null value is written as a null
                // string.
                dest.writeInt(size)
                forEach {
                    writeString(it.key)
                    writeString(it.value)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParamsEvent) return false

        if (params != other.params) return false

        return true
    }

    override fun hashCode(): Int {
        return params.hashCode()
    }

    override fun toString(): String {
        return "Es(params=$params)"
    }

}
