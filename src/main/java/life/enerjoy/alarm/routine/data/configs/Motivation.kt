package life.enerjoy.alarm.routine.data.configs

import json.JsonField

/**
 * Not Parcelable, unlike Meditation. The defaults give an empty config with no resources.
 */
data class Motivation(
    @field:JsonField("ResourceConfig") val resourceConfig: List<MotivationResourceConfig> = emptyList(),
    @field:JsonField("FeatureTitle") val featureTitle: String = "",
    @field:JsonField("ShortcutTitle") val shortcutTitle: String = "",
)
