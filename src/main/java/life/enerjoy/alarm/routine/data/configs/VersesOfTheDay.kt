/*
 * Describes one verses-of-the-day entry read from JSON, whose "ID" key holds a list of strings
 * rather than one value.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

data class VersesOfTheDay(
    @field:SerializedName("ID") val id: List<String>,
    @field:SerializedName("NameKey") val nameKey: String,
    @field:SerializedName("LocalPictureName") val localPictureName: String,
    @field:SerializedName("Title") val title: String,
)
