package life.enerjoy.alarm.routine.data.configs

import V9.b

/**
 * Every field defaults to empty, so HealthyFoods() can be built with no arguments.
 */
data class HealthyFoods(
    @b("Description")
    val description: String = "",
    @b("ResourceConfig")
    val resourceConfig: List<ResourceConfig> = listOf(),
    @b("FeatureTitle")
    val featureTitle: String = "",
    @b("ShortcutTitle")
    val shortcutTitle: String = ""
)
