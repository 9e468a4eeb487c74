package app.chat

/**
 * Wraps an aggregation response.
 */
data class Aggregation(val response: AIChatAggregationResponse): ChatResult()
