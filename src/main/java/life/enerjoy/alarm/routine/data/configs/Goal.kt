package life.enerjoy.alarm.routine.data.configs

import serialization.JsonField

import app.alarm.edit.HabitHelperSettings

import java.io.Serializable

data class Goal(
    @field:JsonField("Unit")
    val unit: String,
    @field:JsonField("Number")
    val number: Int,
    @field:JsonField("Type")
    val type: String,
) : Serializable {

    /**
     * Exact, case-sensitive match, so "count" is neither type.
     */
    val isCount
        get() = type == "Count"

    val isTimer
        get() = type == "Timer"

    /**
     * Timer needs a positive number; Count needs a supported unit. Other types are invalid.
     */
    val isValid: Boolean
        get() = if (isTimer) {
            number > 0
        } else if (isCount) {
            HabitHelperSettings.getLazyMap().containsKey(unit)
        } else {
            false
        }
}
