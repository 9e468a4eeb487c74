package life.enerjoy.alarm.routine.data.configs

import V9.JsonField

/**
 * Both fields are required non-null strings with no default values.
 */
data class Verses(
    @field:JsonField("Author") val author: String,
    @field:JsonField("Text") val text: String,
)
