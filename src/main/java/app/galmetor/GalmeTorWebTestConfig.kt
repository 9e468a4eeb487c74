package app.galmetor

import app.json.JsonField

/**
 * These JSON keys are capitalised, unlike the sibling configs; each defaults to false.
 */
data class GalmeTorWebTestConfig(
    @field:JsonField("Depression") val depression: Boolean = false,
    @field:JsonField("Toxic") val toxic: Boolean = false,
    @field:JsonField("Trauma") val trauma: Boolean = false
)
