package life.enerjoy.alarm.routine.data.configs

import json.JsonField

/**
 * Every property is non-null with no default, including the HabitData list.
 */
data class ID(
    @field:JsonField("If_Hot")
    val ifHot: Boolean,
    @field:JsonField("Color")
    val color: String,
    @field:JsonField("Description")
    val description: String,
    @field:JsonField("Name")
    val name: String,
    @field:JsonField("Habit")
    val habit: List<HabitData>,
    @field:JsonField("PictureUrl")
    val pictureUrl: String
)
