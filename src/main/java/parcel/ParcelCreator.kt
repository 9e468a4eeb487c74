package parcel

import android.os.Parcel
import android.os.Parcelable
import app.webbridge.EmptyEvent
import app.webbridge.IssueTopic
import app.webbridge.ParamsEvent
import app.webbridge.WebEvent
import app.webbridge.WebPageEvent

/**
 * The Parcelable.Creator of several app classes; kind picks the class. Each kind reads the fields
 * in the order its class writes them.
 */
@Suppress("UNCHECKED_CAST")
class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    override fun createFromParcel(source: Parcel): T {
        return when (kind) {
            // WebPageEvent: name, then the type as a Parcelable.
            23 -> WebPageEvent(
                source.readString()!!,
                source.readParcelable<WebEvent>(WebEvent::class.java.classLoader)!!
            )
            // ParamsEvent: the size, then that many key/value pairs.
            24 -> {
                val size = source.readInt()
                val params = LinkedHashMap<String, String?>(size)
                repeat(size) {
                    params[source.readString()!!] = source.readString()
                }
                ParamsEvent(params)
            }
            // EmptyEvent: a single int marker.
            25 -> {
                source.readInt()
                EmptyEvent
            }
            // IssueTopic: the issue id.
            26 -> IssueTopic(source.readString()!!)
            // TagFilter (habit-list filter by one tag): the tag.
            6 -> app.discover.TagFilter(source.readString()!!)
            else -> throw IllegalArgumentException("Unknown parcel kind $kind")
        } as T
    }

    override fun newArray(size: Int): Array<T?> {
        return when (kind) {
            23 -> arrayOfNulls<WebPageEvent>(size)
            24 -> arrayOfNulls<ParamsEvent>(size)
            25 -> arrayOfNulls<EmptyEvent>(size)
            26 -> arrayOfNulls<IssueTopic>(size)
            6 -> arrayOfNulls<app.discover.TagFilter>(size)
            else -> throw IllegalArgumentException("Unknown parcel kind $kind")
        } as Array<T?>
    }
}
