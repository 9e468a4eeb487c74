@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package n2

import kotlin.coroutines.Continuation

// R8 names of DataStore internals that only MultiStepCoroutine kind 13 names (no caller in the
// build); members as that branch uses them.

/** The scope kind 13 runs in. */
interface K_2

/** Runs its work in [scope] (R8 static `d(self, scope, continuation)`). */
interface x_2 {
    fun d(scope: K_2, continuation: Continuation<Any?>): Any?

    companion object {
        @JvmStatic
        fun d(self: x_2, scope: K_2, continuation: Continuation<Any?>): Any? = self.d(scope, continuation)
    }
}
