package ai.chat3

/**
 * What an assistant bubble shows.
 */
sealed class AssistantMessageType

/** Waiting for the reply to the last request; the bubble shows the typing indicator. */
object ChatLimitState : AssistantMessageType()

/** A plain text reply. */
object ChatDoneState : AssistantMessageType()

/** The request failed (no network, a reply that could not be read). */
object ChatErrorState : AssistantMessageType()

/** A reply that suggested routines; they can be added from the bubble. */
object ChatRoutineState : AssistantMessageType()

/** The greeting that opens a chat. */
object ChatGreetingState : AssistantMessageType()

/** The token quota is used up; [limitText] is the highlighted part of the message. */
data class TokenLimitState(val limitText: String) : AssistantMessageType()
