/*
 * Holds a configuration tree that Gson maps from JSON objects with capitalized keys. Every
 * parameter has a default, so Kotlin emits a no-argument constructor, and keys missing from the
 * input keep those defaults.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

data class Fixed(
    @field:SerializedName("HealthyFoods")
    val healthyFoods: HealthyFoods = HealthyFoods(),
    @field:SerializedName("Broadcast")
    val broadcast: Broadcast = Broadcast(),
    @field:SerializedName("MoodTracker")
    val moodTracker: String = "",
    @field:SerializedName("Motivation")
    val motivation: Motivation = Motivation(),
    @field:SerializedName("Breathe")
    val breathe: Breathe = Breathe(),
) {

    /**
     * Groups the Breathe settings, with forYou reusing the parcelable ForYou type and empty
     * strings or an empty list as defaults.
     */
    data class Breathe(
        @field:SerializedName("Description")
        val description: String = "",
        @field:SerializedName("ResourceConfig")
        val resourceConfig: List<ResourceConfig> = emptyList(),
        @field:SerializedName("FeatureTitle")
        val featureTitle: String = "",
        @field:SerializedName("ShortcutTitle")
        val shortcutTitle: String = "",
        @field:SerializedName("ForYou")
        val forYou: ForYou = ForYou(),
    )
}
