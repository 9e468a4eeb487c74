package life.enerjoy.alarm.routine.data.configs

import json.JsonField

/**
 * No field has a default, so every value must be supplied.
 */
data class PresetHabit(
    @field:JsonField("ID") val id: List<ID>,
    @field:JsonField("Name") val name: String,
    @field:JsonField("Type") val type: String
)
