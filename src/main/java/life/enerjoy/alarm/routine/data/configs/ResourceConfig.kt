package life.enerjoy.alarm.routine.data.configs

import json.JsonField
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * No field has a default, so all three must be supplied.
 */
@Parcelize
data class ResourceConfig(
    @JsonField("ID")
    val ids: List<String>,
    @JsonField("NameKey")
    val nameKey: String,
    @JsonField("Title")
    val title: String
) : Parcelable {
    /** Holds CREATOR for the hand-written parcel code of Workout and Soundscape (ResourceConfigCreator.kt). */
    companion object
}
