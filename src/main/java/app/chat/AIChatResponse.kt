/*
 * Gson model of a single chat reply: the chat id, usage counters, one role-and-content reply,
 * token counts and an untyped asset list.
 */
package app.chat

import com.google.gson.annotations.SerializedName
import kotlin.collections.emptyList

/**
 * Every field has a default, so a reply missing a key still gives a full object;
 * user_surplus_count is read into surplusCount.
 */
data class AIChatResponse(
    @SerializedName("chat_id") val chatId: String = "",
    @SerializedName("current_count") val currentCount: Int = 0,
    @SerializedName("current_total_count") val currentTotalCount: Int = 0,
    @SerializedName("user_surplus_count") val surplusCount: Int = 0,
    @SerializedName("reply") val reply: AIChatReply = AIChatReply(),
    @SerializedName("tokens") val tokens: AIChatTokens = AIChatTokens(),
    @SerializedName("asset") val asset: List<Any> = emptyList()
) {

  data class AIChatReply(@SerializedName("role") val role: String = "", @SerializedName("content") val content: String = "")

  data class AIChatTokens(
      @SerializedName("prompt_tokens") val promptTokens: Int = 0, @SerializedName("completion_tokens") val completionTokens: Int = 0,
      @SerializedName("total_tokens") val totalTokens: Int = 0
  )
}
