@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package m6

/** kotlin stdlib Result helpers of the compiled coroutines. */
object Results {
    /** ResultKt.throwOnFailure: a resume value that is a failure throws its exception. */
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is Result.Failure) throw result.exception
    }
}
