package app.streak

import android.os.Parcel
import android.os.Parcelable
import V9.b
import parcel.IndexedCreator

data class StreakRangeData(
    @b("s") val start: Int,
    @b("e") val end: Int,
    @b("i") val interrupted: Boolean
) : Parcelable {
    /**
     * Compares only start and end, ignoring interrupted; null never matches.
     */
    fun hasSameBounds(other: StreakRangeData?): Boolean {
        return other != null && start == other.start && end == other.end
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(start)
        dest.writeInt(end)
        // Parcel has no boolean slot here, so interrupted goes as 1 or 0.
        dest.writeInt(if (interrupted) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<StreakRangeData> = IndexedCreator(9)
    }
}
