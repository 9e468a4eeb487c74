package life.enerjoy.alarm.routine.data.configs

import json.JsonField

/**
 * No defaults, so title and categories must always be supplied.
 */
data class MotivationResourceConfig(
    @field:JsonField("title") val title: String,
    @field:JsonField("categories") val categories: List<MotivationCategory>
) {

    companion object {
        const val VERSES = "Verses"
        const val GENERAL_NAME_KEY = "General"
    }

    /**
     * The JSON key "NameKey" is capitalised while the other keys are lowercase. Keep each key
     * exactly as written.
     */
    data class MotivationCategory(
        @field:JsonField("quotes") val quotes: List<String>,
        @field:JsonField("NameKey") val nameKey: String,
        @field:JsonField("title") val title: String,
        @field:JsonField("hot") val hot: Boolean
    )
}
