package app.chat

import com.google.gson.annotations.SerializedName as JsonField
import kotlin.collections.emptyList
import kotlin.collections.emptyMap

/**
 * Defaults ask for strategy free-normal and a json_object response, with no messages.
 */
data class AIChatRequest(
    @JsonField("chat_id") val chatId: String = "", @JsonField("parameters") val parameters: Map<String, Any> = emptyMap(),
    @JsonField("strategy") val strategy: String = "free-normal", @JsonField("messages") val messages: List<ListContent> = emptyList(),
    @JsonField("response_format") val responseFormat: String = "json_object"
)
