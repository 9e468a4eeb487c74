/*
 * Holds icon lookup data read with Gson: classification entries, each with a string list and an
 * optional icon, plus a map from name keys to icon keys.
 */
package alarm.schedule.repeat

import com.google.gson.annotations.SerializedName

data class IconData(
    @SerializedName("Classification")
    val classificationToIconKeyListMap: Map<String, ClassificationData> = emptyMap(),
    @SerializedName("NameKeyToIconKeyRelationShip")
    val nameKeyToIconKeyMap: Map<String, String> = emptyMap(),
) {
    data class ClassificationData(
        @SerializedName("list")
        val list: List<String> = emptyList(),
        @SerializedName("icon")
        val icon: String? = null
    )
}
