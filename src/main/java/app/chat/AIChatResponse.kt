package app.chat

import com.google.gson.annotations.SerializedName as JsonField
import kotlin.collections.emptyList

/**
 * The user_surplus_count key is read into surplusCount; absent keys leave zero or empty values.
 */
data class AIChatResponse(
    @JsonField("chat_id") val chatId: String = "",
    @JsonField("current_count") val currentCount: Int = 0,
    @JsonField("current_total_count") val currentTotalCount: Int = 0,
    @JsonField("user_surplus_count") val surplusCount: Int = 0,
    @JsonField("reply") val reply: AIChatReply = AIChatReply(),
    @JsonField("tokens") val tokens: AIChatTokens = AIChatTokens(),
    @JsonField("asset") val asset: List<Any> = emptyList()
) {

  /**
   * Reply content is a single string, unlike the choices list in aggregation data.
   */
  data class AIChatReply(@JsonField("role") val role: String = "", @JsonField("content") val content: String = "")

  /**
   * The total is stored as sent, not derived from the other two.
   */
  data class AIChatTokens(
      @JsonField("prompt_tokens") val promptTokens: Int = 0, @JsonField("completion_tokens") val completionTokens: Int = 0,
      @JsonField("total_tokens") val totalTokens: Int = 0
  )
}
