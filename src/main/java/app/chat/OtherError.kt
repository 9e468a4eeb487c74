package app.chat

/**
 * A failed chat request that is no server answer (no network, a broken reply); carries its message.
 */
data class OtherError(val message: String): ChatEvent()
