/*
 * Pairs a verse's text with its author, read from the JSON keys "Author" and "Text".
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

data class Verses(
    @field:SerializedName("Author") val author: String,
    @field:SerializedName("Text") val text: String,
)
