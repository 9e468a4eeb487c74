/*
 * Singleton WebEvent with no fields; parcelling it writes only the int 1.
 */
package app.webbridge

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

object EmptyEvent : WebEvent() {

    @JvmField
    val CREATOR: Parcelable.Creator<EmptyEvent> = ParcelCreator(25)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(0b1)
    }

}
