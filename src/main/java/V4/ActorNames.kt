@file:Suppress("ClassName")

package V4

/**
 * DataStore's SimpleActor (MultiStepCoroutine kind 14 is its message loop): the
 * scope [scope], the message handler [consumeMessage], the message channel [messageQueue] and the count of pending messages
 * [remainingMessages] (a T5.AtomicCounter).
 */
class SimpleActor(
    @JvmField val scope: Any?,
    @JvmField val consumeMessage: Any?,
    @JvmField val messageQueue: Any?,
    @JvmField val remainingMessages: Any?,
)
