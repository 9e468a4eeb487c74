/*
 * Holds three time-of-day strings that Gson reads from JSON and Android passes between components
 * as a Parcelable. writeToParcel writes afternoon, evening and morning, and Creator reads them
 * back in that same order, so reordering either side swaps the values.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class ForYou(
    @field:SerializedName("Afternoon")
    val afternoon: String = "",
    @field:SerializedName("Evening")
    val evening: String = "",
    @field:SerializedName("Morning")
    val morning: String = "",
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ForYou> = Creator()
    }

    class Creator : Parcelable.Creator<ForYou> {

        // Fields are read in the order writeToParcel writes them.
        override fun createFromParcel(parcel: Parcel) =
            ForYou(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<ForYou>(size)
    }

    /**
     * Zero means no file descriptors are written.
     */
    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.run {
            writeString(afternoon)
            writeString(evening)
            writeString(morning)
        }
    }
}
