/*
 * Groups three Gson-read config sections; every property has a default, so Kotlin's no-arg
 * constructor keeps those defaults for absent keys.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

data class Explore(
    @SerializedName("Sorting") val sorting: Sorting = Sorting(),
    @SerializedName("Definition") val definition: Definition = Definition(),
    @SerializedName("PrintableRoutine") val printableSorting: PrintableSorting = PrintableSorting(),
)
