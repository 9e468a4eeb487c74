/*
 * Gson-bound pop-up entry: its name, whether it is enabled, and an integer priority.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

data class PopUp(
    @field:SerializedName("Priority") val priority: Int,
    @field:SerializedName("Name") val name: String,
    @field:SerializedName("Enable") val enable: Boolean
)
