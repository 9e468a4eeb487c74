/*
 * A chat message holding the text the user sent.
 */
package ai.chat3

data class UserMessage(val text: String): ChatMessage()
