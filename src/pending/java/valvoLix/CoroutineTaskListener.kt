/*
 * Bridges a Play services Task into a suspended coroutine: completion resumes with the task's
 * result, fails with its exception, or cancels when the task was cancelled without one; onFailure
 * resumes with the failure.
 */
package valvoLix

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation

class CoroutineTaskListener<T>(
    val continuation: CancellableContinuation<T>
) : OnFailureListener, OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        val exception = task.exception
        if (exception == null) {
            if (task.isCanceled) {
                continuation.cancel(null)
            } else {
                continuation.resumeWith(Result.success(task.result))
            }
        } else {
            continuation.resumeWith(Result.failure(exception))
        }
    }

    override fun onFailure(throwable: Exception) {
        continuation.resumeWith(Result.failure(throwable))
    }
}
