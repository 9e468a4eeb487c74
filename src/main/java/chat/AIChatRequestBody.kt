/*
 * Gson serializes this body for a chat request: a strategy, a response format, prompt parameters
 * and role-tagged messages.
 */
package chat

import com.google.gson.annotations.SerializedName

data class AIChatRequestBody(
    @SerializedName("strategy") private val strategy: String,
    @SerializedName("response_format") private val responseFormat: String = "json_object",
    @SerializedName("parameters") private val parameters: Map<String, Any>,
    @SerializedName("messages") private val messages: List<Message>,
) {
    data class Message(
        @SerializedName("role") private val role: String = "user",
        @SerializedName("content") private val content: String,
    )
}
