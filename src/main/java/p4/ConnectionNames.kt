package p4

import kotlin.coroutines.Continuation

// Room internals as MultiStepCoroutine kinds 21 and 22 use them (nothing in the build starts
// those kinds).

/** A database's connection manager (RoomDatabase.connectionManager): its connection pool [pool]. */
class RoomConnections(@JvmField val pool: ConnectionPool)

/** Runs [block] on a reader ([readOnly]) or the writer connection, suspending with [continuation]. */
fun interface ConnectionPool {
    fun useConnection(readOnly: Boolean, block: Any?, continuation: Continuation<Any?>): Any?
}

/** A Room tracker that syncs before the branch's finishing step. */
interface TrackerSync {
    fun sync(continuation: Continuation<Any?>): Any?
}
