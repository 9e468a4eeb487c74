/*
 * WebEvent that carries one issue id string and parcels only that string. Equality and hashing
 * depend on the id alone, so two instances with the same id compare equal.
 */
package app.webbridge

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

class IssueTopic(val issueId: String) : WebEvent() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IssueTopic> = ParcelCreator(26)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(issueId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IssueTopic) return false

        if (issueId != other.issueId) return false

        return true
    }

    override fun hashCode(): Int {
        return issueId.hashCode()
    }

    override fun toString(): String {
        return "TsTopic(issueId=$issueId)"
    }

}
