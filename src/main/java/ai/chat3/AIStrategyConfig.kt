/*
 * Holds the Gson-mapped ai_strategy value, with a default when the key is absent.
 */
package ai.chat3

import com.google.gson.annotations.SerializedName

data class AIStrategyConfig(
    @SerializedName("ai_strategy")
    private val strategy: String = "Android_4omini_Chat"
) {
    fun getStrategy(): String = strategy
}
