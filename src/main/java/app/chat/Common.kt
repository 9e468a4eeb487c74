package app.chat

/**
 * Wraps a plain chat response.
 */
data class Common(val response: AIChatResponse): ChatResult()
