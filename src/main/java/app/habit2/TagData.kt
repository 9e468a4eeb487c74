package app.habit2

import json.JsonField

/**
 * Property name is stored under the JSON key value; both default empty.
 */
data class TagData(
    @JsonField("value") val name: String = "",
    @JsonField("type") val type: String = ""
)
