/*
 * Holds a soundscape config read by Gson and carries it through a Parcel. writeToParcel writes
 * forYou, description, the resourceConfig entries, then the two titles and style, and Creator
 * reads them back in that same order, so any change must touch both sides.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class Soundscape(
    @field:SerializedName("ForYou") val forYou: ForYou = ForYou(),
    @field:SerializedName("Description")
    val description: String = "",
    @field:SerializedName("ResourceConfig") val resourceConfig: List<ResourceConfig> = emptyList(),
    @field:SerializedName("FeatureTitle")
    val featureTitle: String = "",
    @field:SerializedName("ShortcutTitle")
    val shortcutTitle: String = "",
    @field:SerializedName("Style")
    val style: String = "",
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        forYou.writeToParcel(parcel, flags)
        parcel.writeString(description)
        // Size followed by each entry, without per-entry null markers
        parcel.writeInt(resourceConfig.size)
        for (config in resourceConfig) {
            config.writeToParcel(parcel, flags)
        }
        parcel.writeString(featureTitle)
        parcel.writeString(shortcutTitle)
        parcel.writeString(style)
    }

    class Creator : Parcelable.Creator<Soundscape> {
        override fun createFromParcel(parcel: Parcel): Soundscape {
            // ForYou reads its own fields from the stream first, just as writeToParcel let it
            // write them first.
            val forYou = ForYou.CREATOR.createFromParcel(parcel)
            val description = parcel.readString()!!
            // This count says how many ResourceConfig entries follow; an empty list writes 0 and
            // reads back none.
            val size = parcel.readInt()
            val resourceConfig = ArrayList<ResourceConfig>(size)
            for (i in 0 until size) {
                resourceConfig.add(ResourceConfig.CREATOR.createFromParcel(parcel))
            }
            val featureTitle = parcel.readString()!!
            val shortcutTitle = parcel.readString()!!
            val style = parcel.readString()!!
            return Soundscape(forYou, description, resourceConfig, featureTitle, shortcutTitle, style)
        }

        override fun newArray(size: Int): Array<Soundscape?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Soundscape> = Creator()
    }
}
