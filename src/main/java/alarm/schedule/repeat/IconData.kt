package alarm.schedule.repeat

import serialization.JsonField

/**
 * Every field has a default, so an instance can be built with no arguments and holds empty maps.
 */
data class IconData(
    @JsonField("Classification")
    val classificationToIconKeyListMap: Map<String, ClassificationData> = emptyMap(),
    @JsonField("NameKeyToIconKeyRelationShip")
    val nameKeyToIconKeyMap: Map<String, String> = emptyMap(),
) {
    data class ClassificationData(
        @JsonField("list")
        val list: List<String> = emptyList(),
        @JsonField("icon")
        val icon: String? = null
    )
}
