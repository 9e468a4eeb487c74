@file:Suppress("ClassName")

package k4

import android.net.Uri
import kotlin.coroutines.Continuation

// R8 names of a library's internals that only MultiStepCoroutine kind 4 names (no caller in the
// build); members as that branch uses them.

/** Holds the target [a] that takes a Uri. */
interface b {
    val a: UriTarget
}

/** Takes [uri] (R8 `i`), suspending with [continuation]. */
fun interface UriTarget {
    fun i(uri: Uri, continuation: Continuation<Any?>): Any?
}
