/*
 * Runs a CoroutineTask and passes its Boolean result with the continuation to e_2.a0. withTimeout2
 * caps this at 5000 ms.
 */
package app.sync3

import alarm.habit.edit.CoroutineTask
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.withTimeout

class TimedTaskCoroutine(
    private val task: CoroutineTask,
    private val continuation: CancellableContinuation<Boolean>
) {

    suspend fun run() {
        val result = task.invoke()
        com.bumptech.glide.e_2.a0(continuation, result)
    }

    suspend fun withTimeout2() {
        try {
            withTimeout(5000L) {
                run()
            }
        } catch (e: Exception) {
            com.bumptech.glide.e_2.a0(continuation, false)
        }
    }
}
