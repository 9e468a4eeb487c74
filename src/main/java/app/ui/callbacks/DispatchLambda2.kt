package app.ui.callbacks

import app.auth2.Timeout
import kotlin.coroutines.Continuation

/** Kind 15: the network probe timed out or failed: resumes [continuation] with Timeout. */
class DispatchLambda2(private val continuation: Continuation<Any?>, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() {
        continuation.resumeWith(Result.success(Timeout))
    }
}
