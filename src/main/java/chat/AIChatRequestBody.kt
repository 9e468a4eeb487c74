package chat

import json.JsonField

/**
 * Wire names come from JsonField. response_format defaults to json_object, and each message role
 * defaults to user.
 */
data class AIChatRequestBody(
    @JsonField("strategy") private val strategy: String,
    @JsonField("response_format") private val responseFormat: String = "json_object",
    @JsonField("parameters") private val parameters: Map<String, Any>,
    @JsonField("messages") private val messages: List<Message>,
) {
    data class Message(
        @JsonField("role") private val role: String = "user",
        @JsonField("content") private val content: String,
    )
}
