package app.chat

/**
 * Outcome of one AI chat request, handed to the chat screen's callback: [Success] with the reply,
 * [ChatErrorEvent] when the server refused the request, [OtherError] for any other failure.
 */
abstract class ChatEvent

/** The server answered with an error status [code] (the account's chat quota is used up). */
data class ChatErrorEvent(val code: Int) : ChatEvent()
