package life.enerjoy.alarm.routine.data.configs

import V9.JsonField

/**
 * The "ID" key maps to a list of strings; every other field holds one string.
 */
data class VersesOfTheDay(
    @field:JsonField("ID") val id: List<String>,
    @field:JsonField("NameKey") val nameKey: String,
    @field:JsonField("LocalPictureName") val localPictureName: String,
    @field:JsonField("Title") val title: String,
)
