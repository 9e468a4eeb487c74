/*
 * Gson-mapped alarm config holding sound entries and video strings, keyed by the SerializedName
 * JSON fields.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

data class Alarm(
    @SerializedName("AlarmSound")
    val alarmSound: List<AlarmSound> = listOf(),
    @SerializedName("AlarmVideo")
    val alarmVideo: List<String> = listOf(),
) {
    /**
     * Shadows the top-level AlarmSound, so alarmSound holds these entries.
     */
    data class AlarmSound(
        @SerializedName("ID")
        val id: List<String>,
        @SerializedName("Name")
        val name: String
    )
}
