/*
 * Daily meditation config: the "ID" key holds a list of strings, not one ID.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

data class DailyMeditation(
    @SerializedName("ID")
      val id: List<String>,
    @SerializedName("NameKey")
      val nameKey: String,
    @SerializedName("Title")
      val title: String
)
