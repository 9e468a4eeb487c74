/*
 * Gson maps the chat server's reply onto this model: the reply message plus chat id, usage counts,
 * token usage and assets. Every parameter has a default, so a no-argument constructor exists for
 * Gson. Only reply and its content are visible outside, which is what fetchReply reads.
 */
package chat

import com.google.gson.annotations.SerializedName

data class ChatResponse(
    @SerializedName("asset") private val asset: List<Any> = emptyList(),
    @SerializedName("chat_id") private val chatId: String? = null,
    @SerializedName("current_count") private val currentCount: Double = 0.0,
    @SerializedName("current_total_count") private val currentTotalCount: Double = 0.0,
    @SerializedName("reply") val reply: Reply = Reply(),
    @SerializedName("tokens") private val tokens: Usage = Usage(),
    @SerializedName("user_surplus_count") private val userSurplusCount: Double = 0.0,
) {
    data class Reply(
        @SerializedName("role") private val role: String = "",
        @SerializedName("content") val content: String = "",
    )

    data class Usage(
        @SerializedName("prompt_tokens") private val promptTokens: Int = 0,
        @SerializedName("completion_tokens") private val completionTokens: Int = 0,
        @SerializedName("total_tokens") private val totalTokens: Int = 0,
    )
}
