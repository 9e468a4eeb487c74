/*
 * A cache key made of a string and a string map. Equality and hashing combine both fields. To
 * write to a Parcel it puts the key first, then the entry count, then each key and value pair in
 * the map's iteration order.
 */
package app.cache

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.common.internal.C_2

class CacheKey(
    val key: String,
    val extras: Map<String, String>,
) : Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheKey) return false
        return key == other.key && extras == other.extras
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String {
        return "Key(key=$key, extras=$extras)"
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(key)
        // Writing the size before the pairs lets a reader know how many string pairs follow.
        dest.writeInt(extras.size)
        extras.forEach { (key, value) ->
            dest.writeString(key)
            dest.writeString(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CacheKey> = C_2(11)
    }
}
