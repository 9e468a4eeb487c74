package life.enerjoy.alarm.routine.data.configs

import V9.b

/**
 * Every field has a default, so Reflection() alone builds an empty instance.
 */
data class Reflection(
    @b("Description")
    val description: String = "",
    @b("ResourceConfig")
    val resourceConfig: List<ResourceConfig> = emptyList(),
    @b("FeatureTitle")
    val featureTitle: String = "",
    @b("ShortcutTitle")
    val shortcutTitle: String = "",
    @b("ForYou")
    val forYou: ForYou = ForYou(),
)
