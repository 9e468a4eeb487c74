package app.chat

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Type defaults to text, so callers usually set only text.
 */
data class Text(@JsonField("text") val text: String = "", @JsonField("type") val type: String = "text")
