package z1

import kotlin.coroutines.Continuation

/**
 * Stand-in for an R8-renamed library class that only a library-copy branch of
 * app.ui.components.ReminderCoroutine reads: [wait] waits for a time with an explicit continuation.
 */
class TimedWaitHolder(
    @JvmField val wait: TimedWait,
)

/** Waits [time] and then resumes [continuation]; returns COROUTINE_SUSPENDED while it waits. */
fun interface TimedWait {
    fun waitFor(time: Long, continuation: Continuation<Any?>): Any?
}
