package ai.chat3

import app.ui.common.AppUtilsKt

data class AssistantMessage(val data: AssistantMessageData) : ChatMessage() {
    /**
     * Returns a new message with text and type replaced; other fields are copied from data.
     */
    fun withText(text: String, type: AppUtilsKt) =
        AssistantMessage(data.copy( text = text,type = type))
}
