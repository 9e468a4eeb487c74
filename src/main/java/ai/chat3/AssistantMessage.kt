/*
 * An assistant chat message; withText returns a copy with new text and type.
 */
package ai.chat3

data class AssistantMessage(val data: AssistantMessageData) : ChatMessage() {
    fun withText(text: String, type: AssistantMessageType) =
        AssistantMessage(data.copy( text = text,type = type))
}
