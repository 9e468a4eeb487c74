@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package n2

import kotlin.coroutines.Continuation

// Stand-ins for R8-renamed DataStore internals that only MultiStepCoroutine kind 13 names (no
// caller in the build); members as that branch uses them.

/** The scope kind 13 runs in. */
interface InitializerScope

/** Runs its work in [scope] (the compiled static form `run(self, scope, continuation)`). */
interface InitializerTask {
    fun run(scope: InitializerScope, continuation: Continuation<Any?>): Any?

    companion object {
        @JvmStatic
        fun run(self: InitializerTask, scope: InitializerScope, continuation: Continuation<Any?>): Any? = self.run(scope, continuation)
    }
}
