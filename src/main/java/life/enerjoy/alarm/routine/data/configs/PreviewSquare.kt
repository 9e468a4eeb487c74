package life.enerjoy.alarm.routine.data.configs

import json.JsonField

/**
 * JSON keys mix styles, such as If_Hot beside PictureUrl, and must match exactly.
 */
data class PreviewSquare(
    @field:JsonField("If_Hot") val ifHot: Boolean,
    @field:JsonField("Color") val color: String,
    @field:JsonField("Description") val description: String,
    @field:JsonField("Name") val name: String,
    @field:JsonField("Habit") val habit: List<HabitData>,
    @field:JsonField("PictureUrl") val pictureUrl: String
)
