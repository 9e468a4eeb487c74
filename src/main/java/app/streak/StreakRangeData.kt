/*
 * Day range of a streak, read by Gson from the keys s, e and i and passed between Android
 * components as a Parcelable. The three getters return the same fields under other names.
 */
package app.streak

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StreakRangeData(
    @SerializedName("s") val start: Int,
    @SerializedName("e") val end: Int,
    @SerializedName("i") val interrupted: Boolean
) : Parcelable {
    /**
     * Compares only start and end and ignores interrupted, so a null argument gives false.
     */
    fun hasSameBounds(other: StreakRangeData?): Boolean {
        return other != null && start == other.start && end == other.end
    }

    val startDay: Int get() = start

    val endDay: Int get() = end

    val isEnded: Boolean get() = interrupted

    override fun describeContents(): Int = 0

    /**
     * Writes start, end and interrupted as 1 or 0; createFromParcel must read them back in this
     * same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(start)
        dest.writeInt(end)
        dest.writeInt(if (interrupted) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<StreakRangeData> = object : Parcelable.Creator<StreakRangeData> {
            override fun createFromParcel(source: Parcel): StreakRangeData =
                StreakRangeData(source.readInt(), source.readInt(), source.readInt() != 0)

            override fun newArray(size: Int): Array<StreakRangeData?> = arrayOfNulls(size)
        }
    }
}
