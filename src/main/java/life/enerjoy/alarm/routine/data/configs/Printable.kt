package life.enerjoy.alarm.routine.data.configs

import json.JsonField

/**
 * The url property is read from the JSON key PictureUrl, not Url.
 */
data class Printable(
    @field:JsonField("Id") val id: String,
    @field:JsonField("PictureUrl") val url: String
)
