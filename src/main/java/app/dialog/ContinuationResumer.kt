package app.dialog

import kotlin.coroutines.Continuation

/** Resumes [continuation] with the result it is called with (the end of a callback-based wait). */
class ContinuationResumer(
    private val continuation: Continuation<Any?>,
    @Suppress("unused") private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        continuation.resumeWith(Result.success(result))
    }
}

/** The callback that ends a wait in the compiled code: resumes [continuation] with its result. */
@Suppress("FunctionName")
fun DialogTimingRegistry(continuation: Continuation<Any?>, kind: Int): ContinuationResumer = ContinuationResumer(continuation, kind)
