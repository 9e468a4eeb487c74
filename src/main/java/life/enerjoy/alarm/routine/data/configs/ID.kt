/*
 * Gson-decoded config entry that pairs display text, a color string, a picture URL and the If_Hot
 * flag with its list of HabitData records.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

data class ID(
    @field:SerializedName("If_Hot")
    val ifHot: Boolean,
    @field:SerializedName("Color")
    val color: String,
    @field:SerializedName("Description")
    val description: String,
    @field:SerializedName("Name")
    val name: String,
    @field:SerializedName("Habit")
    val habit: List<HabitData>,
    @field:SerializedName("PictureUrl")
    val pictureUrl: String
)
