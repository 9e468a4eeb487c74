package app.chat

import app.json.JsonField
import kotlin.collections.emptyList

/**
 * One message made of text parts; role defaults to user.
 */
data class ListContent(@JsonField("content") val content: List<Text> = emptyList(), @JsonField("role") val role: String = "user")
