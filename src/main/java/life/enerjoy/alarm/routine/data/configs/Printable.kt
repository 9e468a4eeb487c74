/*
 * Gson maps the Id and PictureUrl keys onto an id and url pair.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

data class Printable(
    @field:SerializedName("Id") val id: String,
    @field:SerializedName("PictureUrl") val url: String
)
