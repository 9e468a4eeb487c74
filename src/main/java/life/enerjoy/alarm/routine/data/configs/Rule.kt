/*
 * Holds one rule read by Gson from its Title, Type and Description keys.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

data class Rule(
    @field:SerializedName("Title") val title: String,
    @field:SerializedName("Type") val type: String,
    @field:SerializedName("Description") val description: String
)
