package life.enerjoy.alarm.routine.data.configs

import V9.b

/**
 * No defaults here: title, type and description must all be supplied.
 */
data class Rule(
    @field:b("Title") val title: String,
    @field:b("Type") val type: String,
    @field:b("Description") val description: String
)
