/*
 * Gson-mapped description of one alarm sound: its display name, lock flag, sound file name and
 * URL, and its notification sound files.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

data class AlarmSound(
    @SerializedName("NotificationSoundFile")
    val notificationSoundFile: List<String>,
    @SerializedName("Name")
    val name: String,
    @SerializedName("Lock")
    val lock: Boolean,
    @SerializedName("SoundFileName")
    val soundFileName: String,
    @SerializedName("SoundUrl")
    val soundUrl: String,
)
