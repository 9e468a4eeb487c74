/*
 * Holds a feature config with description and titles plus its list of ResourceConfig entries.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and missing keys keep empty
 * values.
 */
data class HealthyFoods(
    @SerializedName("Description")
    val description: String = "",
    @SerializedName("ResourceConfig")
    val resourceConfig: List<ResourceConfig> = listOf(),
    @SerializedName("FeatureTitle")
    val featureTitle: String = "",
    @SerializedName("ShortcutTitle")
    val shortcutTitle: String = ""
)
