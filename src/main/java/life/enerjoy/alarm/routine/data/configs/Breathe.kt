/*
 * Maps a breathing-exercise JSON config onto Kotlin properties, with each capitalised JSON key
 * named by its SerializedName annotation.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

data class Breathe(
    @SerializedName("Introduction")
      val introduction: String,
    @SerializedName("Color")
      val color: String,
    @SerializedName("Description")
      val description: String,
    @SerializedName("Name")
      val name: String,
    @SerializedName("Style")
      val style: String,
    @SerializedName("Rule")
      val rule: Rule
) {
    /**
     * Parsed from the nested "Rule" object; time keeps the JSON values as strings.
     */
    data class Rule(
        @SerializedName("Type")
          val type: String,
        @SerializedName("Time")
          val time: List<String>
    )
}
