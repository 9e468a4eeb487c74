package app.galmetor

import com.google.gson.annotations.SerializedName as JsonField

/**
 * These JSON keys are capitalised, unlike the sibling configs; each defaults to false.
 */
data class GalmeTorWebTestConfig(
    @field:JsonField("Depression") val depression: Boolean = false,
    @field:JsonField("Toxic") val toxic: Boolean = false,
    @field:JsonField("Trauma") val trauma: Boolean = false
)
