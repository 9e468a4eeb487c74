package life.enerjoy.alarm.routine.data.configs

import json.JsonField

/**
 * Every field is nullable with no default, so callers must handle null.
 */
data class CategoriesItem(
    @JsonField("hot") val hot: Boolean?,
    @JsonField("quotes") val quotes: List<String>?,
    @JsonField("title") val title: String?
)
