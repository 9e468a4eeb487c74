package app.ui.callbacks

import F0.q_2

/**
 * Waits for a delay, then passes the focus handle to [q_2.c].
 */
class DelayedClearLambda(
    val focusHandle: q_2,
    val kind: Int
) {
    /**
     * The delay is cancellable: if the scope is cancelled during the wait, q_2.c is never called.
     * Delays are 500 ms for kinds 0 and others, 400 ms for 1 and 2, and 100 ms for 3.
     */
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        when (kind) {
            0 -> {
                kotlinx.coroutines.delay(500L)

                val focusHandle = focusHandle

                // Only kind 0 and the default kind swallow exceptions from q_2.c; kinds 1 to 3 let
                // them propagate.
                try {
                    q_2.c(focusHandle)
                } catch (ignored: java.lang.Exception) {
                    return
                }
            }
            1 -> {
                kotlinx.coroutines.delay(400L)

                q_2.c(focusHandle)
            }
            2 -> {
                kotlinx.coroutines.delay(400L)

                q_2.c(focusHandle)
            }
            3 -> {
                kotlinx.coroutines.delay(100L)

                q_2.c(focusHandle)
            }
            else -> {
                kotlinx.coroutines.delay(500L)

                val focusHandle = focusHandle

                try {
                    q_2.c(focusHandle)
                } catch (ignored: java.lang.Exception) {
                    return
                }
            }
        }
    }
}
