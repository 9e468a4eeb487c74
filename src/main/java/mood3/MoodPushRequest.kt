package mood3

import json.JsonField

data class MoodPushRequest(
    @field:JsonField("create") val create: List<MoodData> = emptyList(),
    @field:JsonField("delete") val delete: List<String> = emptyList(),
) {
    override fun toString(): String = "MoodPushRequestData(create=$create, delete=$delete)"
}
