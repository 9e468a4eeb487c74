package app.discover

import android.os.Parcel
import android.os.Parcelable

/*
 * The fixed habit-list filters besides TagParcelable (one tag). Their titles come from
 * ScreenTitle.getTitle; each parcels as an empty marker and reads back as the same object.
 */

/** All habits, whatever their tags. */
object TagItem : ScreenTitle() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    @JvmField
    val CREATOR: Parcelable.Creator<TagItem> = object : Parcelable.Creator<TagItem> {
        override fun createFromParcel(source: Parcel): TagItem = TagItem
        override fun newArray(size: Int): Array<TagItem?> = arrayOfNulls(size)
    }
}

/** The second fixed filter of the habit list. */
object AuthViewModel : ScreenTitle() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    @JvmField
    val CREATOR: Parcelable.Creator<AuthViewModel> = object : Parcelable.Creator<AuthViewModel> {
        override fun createFromParcel(source: Parcel): AuthViewModel = AuthViewModel
        override fun newArray(size: Int): Array<AuthViewModel?> = arrayOfNulls(size)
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
