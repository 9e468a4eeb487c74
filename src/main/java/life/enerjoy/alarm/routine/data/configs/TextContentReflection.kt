package life.enerjoy.alarm.routine.data.configs

import V9.JsonField

/**
 * The reflection parameter defaults to a new Reflection() when callers omit it.
 */
data class TextContentReflection(
    @field:JsonField("Reflection") val reflection: Reflection = Reflection(),
)
