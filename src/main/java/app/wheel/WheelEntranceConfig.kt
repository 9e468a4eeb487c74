/*
 * Holds the string list that Gson reads from the JSON key "entrance".
 */
package app.wheel

import com.google.gson.annotations.SerializedName

data class WheelEntranceConfig(
    @field:SerializedName("entrance")
    val entrance: List<String> = listOf()
)
