/*
 * Gson request body for a chat call, holding a chat id, a free-form parameter map and role-tagged
 * messages.
 */
package app.chat

import com.google.gson.annotations.SerializedName
import kotlin.collections.emptyList
import kotlin.collections.emptyMap

/**
 * Unless given, strategy and response format are sent as fixed strings.
 */
data class AIChatRequest(
    @SerializedName("chat_id") val chatId: String = "", @SerializedName("parameters") val parameters: Map<String, Any> = emptyMap(),
    @SerializedName("strategy") val strategy: String = "free-normal", @SerializedName("messages") val messages: List<ListContent> = emptyList(),
    @SerializedName("response_format") val responseFormat: String = "json_object"
)
