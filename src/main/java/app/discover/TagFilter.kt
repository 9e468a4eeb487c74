/*
 * A parcelable screen title identified solely by its tag string: equality, hash code, text form
 * and parcel contents all use only tag, so two filters with the same tag are interchangeable.
 */
package app.discover

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator as IndexedCreator

class TagFilter(val tag: String) : ScreenTitle() {

 override fun describeContents(): Int {
  return 0
 }

 override fun equals(o: Any?): Boolean {
  return if (this === o) true else o is TagFilter && tag == o.tag
 }

 override fun hashCode(): Int {
  return tag.hashCode()
 }

 override fun toString(): String {
  return tag
 }

 override fun writeToParcel(dest: Parcel, flags: Int) {
  dest.writeString(tag)
 }

 companion object {
  @JvmField val CREATOR: Parcelable.Creator<TagFilter> = IndexedCreator(6)
 }
}
