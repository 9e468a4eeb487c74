@file:Suppress("ClassName")

package m0

import kotlinx.coroutines.flow.Flow

// Stand-ins for a library's internals that only MultiStepCoroutine kind 6 names (no caller in the
// build).

/** Owns the [source] whose flow kind 6 collects. */
interface FlowSourceOwner {
    val source: FlowSource
}

/** A [flow] that never completes. */
interface FlowSource {
    val flow: Flow<Any?>
}
