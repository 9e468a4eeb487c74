/*
 * Holds a quote's text, author and picture URL as Gson reads them from JSON.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

data class Quote(
    @SerializedName("Author")
    val author: String,
    @SerializedName("PictureUrl")
    val pictureUrl: String,
    @SerializedName("Text")
    val text: String
)
