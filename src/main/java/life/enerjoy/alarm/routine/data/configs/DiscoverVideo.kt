/*
 * Describes one video entry parsed from JSON by Gson, each property bound to the capitalised key
 * in its SerializedName annotation. Only unit and views are nullable; every other key is typed as
 * required, and habit nests a list of Habit records.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

data class DiscoverVideo(
    @SerializedName("Unit") val unit: String?,
    @SerializedName("Views") val views: Int?,
    @SerializedName("Id") val id: String,
    @SerializedName(value = "Habit") val habit: List<Habit>,
    @SerializedName("CoverURL") val coverUrl: String,
    @SerializedName("Type") val type: String,
    @SerializedName("VideoURL") val videoUrl: String,
    @SerializedName("Title") val title: String,
    @SerializedName("Namekey") val nameKey: String,
    @SerializedName("Description") val description: String
) {
    /**
     * One habit record attached to a video; leaveTime and showTime are read as integers, the other
     * keys as strings.
     */
    data class Habit(
        @SerializedName("Habit_ID") val habitId: String,
        @SerializedName("Enddate") val endDate: String,
        @SerializedName("Circle") val circle: String,
        @SerializedName("Repeat") val repeat: String,
        @SerializedName("Leavetime") val leaveTime: Int,
        @SerializedName("Every") val every: String,
        @SerializedName("Showtime") val showTime: Int
    )
}
