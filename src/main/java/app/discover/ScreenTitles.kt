package app.discover

import android.os.Parcel
import android.os.Parcelable

/*
 * The fixed habit-list filters besides TagFilter (one tag). Their titles come from
 * ScreenTitle.getTitle; each parcels as an empty marker and reads back as the same object.
 */

/** All habits, whatever their tags. */
object AllHabits : ScreenTitle() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    @JvmField
    val CREATOR: Parcelable.Creator<AllHabits> = object : Parcelable.Creator<AllHabits> {
        override fun createFromParcel(source: Parcel): AllHabits = AllHabits
        override fun newArray(size: Int): Array<AllHabits?> = arrayOfNulls(size)
    }
}

/** The second fixed filter of the habit list. */
object UntaggedHabits : ScreenTitle() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    @JvmField
    val CREATOR: Parcelable.Creator<UntaggedHabits> = object : Parcelable.Creator<UntaggedHabits> {
        override fun createFromParcel(source: Parcel): UntaggedHabits = UntaggedHabits
        override fun newArray(size: Int): Array<UntaggedHabits?> = arrayOfNulls(size)
    }
}

/** The third fixed filter of the habit list. */
object DiscoverFooterItem : ScreenTitle() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    @JvmField
    val CREATOR: Parcelable.Creator<DiscoverFooterItem> = object : Parcelable.Creator<DiscoverFooterItem> {
        override fun createFromParcel(source: Parcel): DiscoverFooterItem = DiscoverFooterItem
        override fun newArray(size: Int): Array<DiscoverFooterItem?> = arrayOfNulls(size)
    }
}
