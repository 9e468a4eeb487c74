/*
 * Pairs a list of habit IDs with a SonName and SonDescription read by Gson.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

data class HabitData(
        @SerializedName("HabitID")
        val habitID : List<String>,
        @SerializedName("SonDescription")
        val sonDescription : String,
        @SerializedName("SonName")
        val sonName : String
)
