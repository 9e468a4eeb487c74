package ai.chat3

/**
 * One bubble of the AI chat: [UserMessage] or [AssistantMessage].
 */
sealed class ChatMessage
