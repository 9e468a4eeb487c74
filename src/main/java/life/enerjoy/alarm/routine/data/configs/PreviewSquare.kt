/*
 * Gson-mapped config entry for a preview card, with a hot flag, a colour string, a description, a
 * name, a picture URL and a list of HabitData.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

data class PreviewSquare(
    @field:SerializedName("If_Hot") val ifHot: Boolean,
    @field:SerializedName("Color") val color: String,
    @field:SerializedName("Description") val description: String,
    @field:SerializedName("Name") val name: String,
    @field:SerializedName("Habit") val habit: List<HabitData>,
    @field:SerializedName("PictureUrl") val pictureUrl: String
)
