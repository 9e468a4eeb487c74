package app.coroutine.work

import kotlin.coroutines.Continuation

// Suspending steps that SuspendTask (kinds 11 and 12) runs, in the compiled call form (the
// continuation as argument; COROUTINE_SUSPENDED while waiting).

/** A connection that is opened by a suspending call. */
fun interface ConnectionState {
    fun connect(continuation: Continuation<Any?>): Any?
}

/** A unit of work run by a suspending call. */
fun interface Worker {
    fun execute(continuation: Continuation<Any?>): Any?
}
