/*
 * Describes a habit goal read from JSON. isValid accepts a "Timer" type only with a positive
 * number, and a "Count" type only if its unit is a key in HabitHelperSettings.getLazyMap(). For
 * example, a Timer with number 0 is invalid, and any other type string is rejected.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

import app.alarm.edit.HabitHelperSettings

import java.io.Serializable

data class Goal(
    @field:SerializedName("Unit")
    val unit: String,
    @field:SerializedName("Number")
    val number: Int,
    @field:SerializedName("Type")
    val type: String,
) : Serializable {

    val isCount
        get() = type == "Count"

    val isTimer
        get() = type == "Timer"

    val isValid: Boolean
        get() = if (isTimer) {
            number > 0
        } else if (isCount) {
            HabitHelperSettings.getLazyMap().containsKey(unit)
        } else {
            false
        }
}
