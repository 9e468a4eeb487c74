/*
 * Tag pair: the JSON key value maps to name, and both fields default to empty.
 */
package app.habit2

import com.google.gson.annotations.SerializedName

data class TagData(
    @SerializedName("value") val name: String = "",
    @SerializedName("type") val type: String = ""
)
