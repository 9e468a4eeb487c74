/*
 * Wraps one Reflection under the JSON key "Reflection", defaulting to Reflection().
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

data class TextContentReflection(
    @field:SerializedName("Reflection") val reflection: Reflection = Reflection(),
)
