/*
 * Holds wheel sorting settings that Gson parses from a nested Sorting object.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

data class WheelConfig(
    @SerializedName("Sorting")
    val sorting: Sorting =Sorting()
) {
    /**
     * Because every parameter has a default, both classes get no-argument constructors, so a
     * missing Sorting or Chore key leaves an empty list.
     */
    data class Sorting(
        @SerializedName("Chore")
      val chore: List<String> = emptyList()
    )

}
