@file:Suppress("ClassName")

package m0

import kotlinx.coroutines.flow.Flow

// R8 names of a library's internals that only MultiStepCoroutine kind 6 names (no caller in the
// build); members as that branch uses them.

/** Owns the source [E] whose flow kind 6 collects. */
interface a_2 {
    val E: FlowSource
}

/** A flow [a] that never completes. */
interface FlowSource {
    val a: Flow<Any?>
}
