package life.enerjoy.alarm.routine.data.configs

import serialization.JsonField

/**
 * Every property has a default, so Fixed() builds an empty config with no arguments.
 */
data class Fixed(
    @field:JsonField("HealthyFoods")
    val healthyFoods: HealthyFoods = HealthyFoods(),
    @field:JsonField("Broadcast")
    val broadcast: Broadcast = Broadcast(),
    @field:JsonField("MoodTracker")
    val moodTracker: String = "",
    @field:JsonField("Motivation")
    val motivation: Motivation = Motivation(),
    @field:JsonField("Breathe")
    val breathe: Breathe = Breathe(),
) {

    /**
     * Breathe also defaults every field, including an empty ForYou and no resource entries.
     */
    data class Breathe(
        @field:JsonField("Description")
        val description: String = "",
        @field:JsonField("ResourceConfig")
        val resourceConfig: List<ResourceConfig> = emptyList(),
        @field:JsonField("FeatureTitle")
        val featureTitle: String = "",
        @field:JsonField("ShortcutTitle")
        val shortcutTitle: String = "",
        @field:JsonField("ForYou")
        val forYou: ForYou = ForYou(),
    )
}
