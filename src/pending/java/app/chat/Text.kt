package app.chat

import app.json.JsonField

/**
 * Type defaults to text, so callers usually set only text.
 */
data class Text(@JsonField("text") val text: String = "", @JsonField("type") val type: String = "text")
