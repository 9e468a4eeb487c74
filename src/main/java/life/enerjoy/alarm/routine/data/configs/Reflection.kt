/*
 * Groups a reflection section's description, titles, resource configs and ForYou data, read by
 * Gson from capitalized JSON keys.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

/**
 * Absent keys fall back to empty values and a default ForYou.
 */
data class Reflection(
    @SerializedName("Description")
    val description: String = "",
    @SerializedName("ResourceConfig")
    val resourceConfig: List<ResourceConfig> = emptyList(),
    @SerializedName("FeatureTitle")
    val featureTitle: String = "",
    @SerializedName("ShortcutTitle")
    val shortcutTitle: String = "",
    @SerializedName("ForYou")
    val forYou: ForYou = ForYou(),
)
