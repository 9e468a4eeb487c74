package app.tags

import android.os.Parcel
import android.os.Parcelable

/**
 * A filter of the habit list by tag: all habits, the habits of one tag, or the "excluded" entry
 * (habits without a tag).
 */
sealed class TagFilter : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        when (this) {
            AllTagsFilter -> dest.writeInt(0)
            ExcludedTagFilter -> dest.writeInt(1)
            is NamedTagFilter -> {
                dest.writeInt(2)
                dest.writeString(tag)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagFilter> = object : Parcelable.Creator<TagFilter> {
            override fun createFromParcel(source: Parcel): TagFilter = when (source.readInt()) {
                0 -> AllTagsFilter
                1 -> ExcludedTagFilter
                else -> NamedTagFilter(source.readString().orEmpty())
            }

            override fun newArray(size: Int): Array<TagFilter?> = arrayOfNulls(size)
        }
    }
}

/** Every habit. */
object AllTagsFilter : TagFilter()

/** Habits without a tag. */
object ExcludedTagFilter : TagFilter()

/** Habits of the tag [tag]. */
data class NamedTagFilter(val tag: String) : TagFilter()
