package app.chat

import com.google.gson.annotations.SerializedName as JsonField
import kotlin.collections.emptyList

/**
 * Every property has a default, so the class can be built with no arguments and absent values read
 * as empty or zero.
 */
data class AIChatAggregationResponse(
    @JsonField("chat_id") val chatId: String = "",
    @JsonField("current_count") val currentCount: Int = 0,
    @JsonField("current_total_count") val currentTotalCount: Int = 0,
    @JsonField("asset") val asset: List<Any> = emptyList(),
    @JsonField("data") val data: AIAggregationData = AIAggregationData()
) {

  /**
   * Named chatObject because object is a Kotlin keyword; the JSON key stays object.
   */
  data class AIAggregationData(
      @JsonField("id") val id: String = "", @JsonField("object") val chatObject: String = "",
      @JsonField("created") val created: Long = 0L, @JsonField("model") val model: String = "",
      @JsonField("choices") val choices: List<Any> = emptyList(),
      @JsonField("usage") val usage: AIChatUsage = AIChatUsage(),
      @JsonField("system_fingerprint") val systemFingerprint: String = ""
  )

  /**
   * Counts default to zero; the total is stored as given, not summed.
   */
  data class AIChatUsage(
      @JsonField("prompt_tokens") val promptTokens: Int = 0,
      @JsonField("completion_tokens") val completionTokens: Int = 0,
      @JsonField("total_tokens") val totalTokens: Int = 0
  )
}
