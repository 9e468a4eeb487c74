/*
 * Holds two ordered string lists, Cards and Shortcut, read by Gson; missing keys stay empty.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

data class Sorting(
    @field:SerializedName("Cards") val cards: List<String> = emptyList(),
    @field:SerializedName("Shortcut") val shortcut: List<String> = emptyList()
)
