/*
 * Holds a workout configuration whose JSON keys are mapped by Gson annotations, and carries it
 * between Android components as a Parcelable. writeToParcel and the CREATOR's createFromParcel
 * must handle the fields in the same sequence: forYou, description, a count followed by each
 * ResourceConfig, featureTitle, shortcutTitle, style.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class Workout(
    @SerializedName("ForYou")
    val forYou: ForYou = ForYou(),
    @SerializedName("Description")
    val description: String = "",
    @SerializedName("ResourceConfig")
    val resourceConfig: List<ResourceConfig> = listOf(),
    @SerializedName("FeatureTitle")
    val featureTitle: String = "",
    @SerializedName("ShortcutTitle")
    val shortcutTitle: String = "",
    @SerializedName("Style")
    val style: String = "",
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Workout> =
            object : Parcelable.Creator<Workout> {
                // Reads fields in exactly the order writeToParcel writes them, so a mismatch would
                // shift every later value. Each !! throws if that string slot reads back as null.
                override fun createFromParcel(parcel: Parcel) = Workout(
                    forYou = ForYou.CREATOR.createFromParcel(parcel),
                    description = parcel.readString()!!,
                    resourceConfig =
                        MutableList(parcel.readInt()) {
                            // The list length comes from the int read just before, so a count of 2
                            // runs this lambda twice, and each run consumes one ResourceConfig.
                            ResourceConfig.CREATOR.createFromParcel(parcel)
                        },
                    featureTitle = parcel.readString()!!,
                    shortcutTitle = parcel.readString()!!,
                    style = parcel.readString()!!,
                )

                override fun newArray(size: Int) = arrayOfNulls<Workout>(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        forYou.writeToParcel(dest, flags)
        dest.writeString(description)
        // The size prefix tells the reader how many entries follow, so an empty list writes 0 and
        // nothing else.
        dest.writeInt(resourceConfig.size)
        resourceConfig.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(featureTitle)
        dest.writeString(shortcutTitle)
        dest.writeString(style)
    }
}
