/*
 * Gson-mapped config entry that pairs a Name string and a Type string with a list of ID values.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

data class PresetHabit(
    @field:SerializedName("ID") val id: List<ID>,
    @field:SerializedName("Name") val name: String,
    @field:SerializedName("Type") val type: String
)
