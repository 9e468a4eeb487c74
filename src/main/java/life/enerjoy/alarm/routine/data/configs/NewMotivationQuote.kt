package life.enerjoy.alarm.routine.data.configs

import json.JsonField

/**
 * The title, the list and each list item are all nullable, so readers must handle each being
 * absent.
 */
data class NewMotivationQuote(
    @field:JsonField("title") val title: String?,
    @field:JsonField("categories") val categories: List<CategoriesItem?>?,
)
