package app.chat

import com.google.gson.annotations.SerializedName as JsonField
import kotlin.collections.emptyList

/**
 * One message made of text parts; role defaults to user.
 */
data class ListContent(@JsonField("content") val content: List<Text> = emptyList(), @JsonField("role") val role: String = "user")
