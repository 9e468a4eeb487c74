package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * No field has a default, so all three must be supplied.
 */
@Parcelize
data class ResourceConfig(
    @SerializedName("ID")
    val ids: List<String>,
    @SerializedName("NameKey")
    val nameKey: String,
    @SerializedName("Title")
    val title: String
) : Parcelable {
    /** Holds CREATOR for the hand-written parcel code of Workout and Soundscape (ResourceConfigCreator.kt). */
    companion object
}
