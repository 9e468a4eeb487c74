/*
 * Resumes a suspended coroutine with an id result. Kind 0 expects an AdvertisingIdResult, and any
 * other kind expects a CustomerUserIdResult.
 */
package ads.identifier

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ResultContinuation(
    private val continuation: Continuation<Any?>,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> continuation.resume(result as AdvertisingIdResult)
            else -> continuation.resume(result as CustomerUserIdResult)
        }
    }
}
