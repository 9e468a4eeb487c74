package life.enerjoy.alarm.routine.data.configs

import json.JsonField

/**
 * No property has a default; JSON keys come from each JsonField.
 */
data class Home(
    @field:JsonField("ID")
    val id: List<String>,
    @field:JsonField("Color")
    val color: String,
    @field:JsonField("Description")
    val description: String,
    @field:JsonField("Name")
    val name: String,
    @field:JsonField("Style")
    val style: String
)
