package ai.chat3

/**
 * Without an argument, the strategy is "Android_4omini_Chat".
 */
data class AIStrategyConfig(
    @V9.b("ai_strategy")
    private val strategy: String = "Android_4omini_Chat"
) {
    fun getStrategy(): String = strategy
}
