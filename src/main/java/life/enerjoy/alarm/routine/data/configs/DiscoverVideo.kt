package life.enerjoy.alarm.routine.data.configs

import json.JsonField

/**
 * Keys follow the config's capitalised names; only Unit and Views are nullable, and every other
 * field has no default.
 */
data class DiscoverVideo(
    @JsonField("Unit") val unit: String?,
    @JsonField("Views") val views: Int?,
    @JsonField("Id") val id: String,
    @JsonField(value = "Habit") val habit: List<Habit>,
    @JsonField("CoverURL") val coverUrl: String,
    @JsonField("Type") val type: String,
    @JsonField("VideoURL") val videoUrl: String,
    @JsonField("Title") val title: String,
    @JsonField("Namekey") val nameKey: String,
    @JsonField("Description") val description: String
) {
    /**
     * Leavetime and Showtime are Int; the other Habit values stay strings.
     */
    data class Habit(
        @JsonField("Habit_ID") val habitId: String,
        @JsonField("Enddate") val endDate: String,
        @JsonField("Circle") val circle: String,
        @JsonField("Repeat") val repeat: String,
        @JsonField("Leavetime") val leaveTime: Int,
        @JsonField("Every") val every: String,
        @JsonField("Showtime") val showTime: Int
    )
}
