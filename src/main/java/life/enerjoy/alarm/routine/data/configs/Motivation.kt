/*
 * Motivation feature config read by Gson; every field has a default, so missing keys yield empty
 * values.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

data class Motivation(
    @field:SerializedName("ResourceConfig") val resourceConfig: List<MotivationResourceConfig> = emptyList(),
    @field:SerializedName("FeatureTitle") val featureTitle: String = "",
    @field:SerializedName("ShortcutTitle") val shortcutTitle: String = "",
)
