/*
 * Parcelable that pairs an event name with a WebEvent payload, written as the name string followed
 * by the payload as a nested parcelable. Two events are equal only when both name and payload are
 * equal, and the hash combines the two with the multiplier 31.
 */
package app.webbridge

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

class WebPageEvent(val name: String, val type: WebEvent) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebPageEvent> = ParcelCreator(23)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(name)
            // The incoming flags are passed on to the payload.
            writeParcelable(type, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebPageEvent) return false

        if (name != other.name) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "WebPageEvent(name=$name, type=$type)"
    }

}
