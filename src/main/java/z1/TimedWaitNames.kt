package z1

import kotlin.coroutines.Continuation

/**
 * Stand-in for an R8-renamed library class (`g_2`) that only a library-copy branch of
 * app.ui.components.ReminderCoroutine reads: [a] waits for a time with an explicit continuation.
 */
@Suppress("ClassName")
class g_2(
    @JvmField val a: TimedWait,
)

/** Waits [time] and then resumes [continuation]; returns COROUTINE_SUSPENDED while it waits. */
fun interface TimedWait {
    fun b(time: Long, continuation: Continuation<Any?>): Any?
}
