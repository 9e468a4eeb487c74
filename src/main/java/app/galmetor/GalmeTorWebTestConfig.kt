/*
 * Holds three on/off flags read from the JSON keys Depression, Toxic and Trauma; all are false by
 * default.
 */
package app.galmetor

import com.google.gson.annotations.SerializedName

data class GalmeTorWebTestConfig(
    @field:SerializedName("Depression") val depression: Boolean = false,
    @field:SerializedName("Toxic") val toxic: Boolean = false,
    @field:SerializedName("Trauma") val trauma: Boolean = false
)
