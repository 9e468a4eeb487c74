package app.fetch

import kotlin.coroutines.Continuation

/** Work that runs as one suspending call, in the compiled call form (continuation as argument). */
fun interface Fetcher {
    /** Runs the work; returns COROUTINE_SUSPENDED while it waits. */
    fun fetch(continuation: Continuation<Any?>): Any?
}
