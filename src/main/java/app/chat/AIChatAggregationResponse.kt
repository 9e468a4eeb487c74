/*
 * Gson model of an aggregated chat reply: an envelope of chat id, counts and untyped assets around
 * a data block with model details, untyped choices and token usage.
 */
package app.chat

import com.google.gson.annotations.SerializedName
import kotlin.collections.emptyList

/**
 * All parameters have defaults, so Kotlin emits a no-arg constructor, and keys absent from the
 * JSON keep these values.
 */
data class AIChatAggregationResponse(
    @SerializedName("chat_id") val chatId: String = "",
    @SerializedName("current_count") val currentCount: Int = 0,
    @SerializedName("current_total_count") val currentTotalCount: Int = 0,
    @SerializedName("asset") val asset: List<Any> = emptyList(),
    @SerializedName("data") val data: AIAggregationData = AIAggregationData()
) {

  /**
   * The JSON key "object" is read into chatObject, and the nested usage block falls back to an
   * all-zero record.
   */
  data class AIAggregationData(
      @SerializedName("id") val id: String = "", @SerializedName("object") val chatObject: String = "",
      @SerializedName("created") val created: Long = 0L, @SerializedName("model") val model: String = "",
      @SerializedName("choices") val choices: List<Any> = emptyList(),
      @SerializedName("usage") val usage: AIChatUsage = AIChatUsage(),
      @SerializedName("system_fingerprint") val systemFingerprint: String = ""
  )

  /**
   * Token counts stay at 0 when the usage block lacks them.
   */
  data class AIChatUsage(
      @SerializedName("prompt_tokens") val promptTokens: Int = 0,
      @SerializedName("completion_tokens") val completionTokens: Int = 0,
      @SerializedName("total_tokens") val totalTokens: Int = 0
  )
}
