/*
 * Wraps a Gson-mapped Sorting string list and makes it Parcelable: writeToParcel writes the list,
 * and CREATOR rebuilds it in the same order.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class PrintableSorting(
    @field:SerializedName("Sorting") val sorting: List<String> = emptyList()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(sorting)
    }

    class Creator : Parcelable.Creator<PrintableSorting> {
        override fun createFromParcel(parcel: Parcel): PrintableSorting {
            // Reads back the list written by writeToParcel; the !! throws if the parcel holds null
            // there.
            return PrintableSorting(parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<PrintableSorting?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrintableSorting> = Creator()
    }
}
