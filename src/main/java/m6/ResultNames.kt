@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "ClassName", "FunctionName")

package m6

/** R8-merged kotlin stdlib helpers of the compiled coroutines (R8 `g_2`). */
object g_2 {
    /** ResultKt.throwOnFailure: a resume value that is a failure throws its exception. */
    @JvmStatic
    fun V(result: Any?) {
        if (result is Result.Failure) throw result.exception
    }
}
