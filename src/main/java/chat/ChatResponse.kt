package chat

import json.JsonField

/**
 * Every field has a default, so a missing key parses to an empty or zero value. Only reply and its
 * content are readable outside.
 */
data class ChatResponse(
    @JsonField("asset") private val asset: List<Any> = emptyList(),
    @JsonField("chat_id") private val chatId: String? = null,
    @JsonField("current_count") private val currentCount: Double = 0.0,
    @JsonField("current_total_count") private val currentTotalCount: Double = 0.0,
    @JsonField("reply") val reply: Reply = Reply(),
    @JsonField("tokens") private val tokens: Usage = Usage(),
    @JsonField("user_surplus_count") private val userSurplusCount: Double = 0.0,
) {
    data class Reply(
        @JsonField("role") private val role: String = "",
        @JsonField("content") val content: String = "",
    )

    data class Usage(
        @JsonField("prompt_tokens") private val promptTokens: Int = 0,
        @JsonField("completion_tokens") private val completionTokens: Int = 0,
        @JsonField("total_tokens") private val totalTokens: Int = 0,
    )
}
