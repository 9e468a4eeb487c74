@file:Suppress("ClassName")

package p4

import kotlin.coroutines.Continuation

// Room internals under the R8 names MultiStepCoroutine kinds 21 and 22 use (nothing in the build
// starts those kinds).

/** A database's connection manager (RoomDatabase.connectionManager): its connection pool [f]. */
class RoomConnections(@JvmField val f: ConnectionPool)

/** Runs [block] on a reader ([readOnly]) or the writer connection (R8 `R`), suspending with [continuation]. */
fun interface ConnectionPool {
    fun R(readOnly: Boolean, block: Any?, continuation: Continuation<Any?>): Any?
}

/** A Room tracker that syncs before the branch's finishing step (R8 static `b(self, continuation)`). */
interface I_2 {
    fun b(continuation: Continuation<Any?>): Any?

    companion object {
        @JvmStatic
        fun b(self: I_2, continuation: Continuation<Any?>): Any? = self.b(continuation)
    }
}
