/*
 * Same "ID" list, "NameKey" and "Title" keys as the meditation config, plus a "Description"
 * string.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

data class DailyWorkout(
    @SerializedName("ID")
      val id: List<String>,
    @SerializedName("NameKey")
      val nameKey: String,
    @SerializedName("Description")
      val description: String,
    @SerializedName("Title")
      val title: String
)
