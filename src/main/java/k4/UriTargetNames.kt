@file:Suppress("ClassName")

package k4

import android.net.Uri
import kotlin.coroutines.Continuation

// Stand-ins for a library's internals that only MultiStepCoroutine kind 4 names (no caller in the
// build).

/** Holds the [target] that takes a Uri. */
interface UriTargetHolder {
    val target: UriTarget
}

/** Takes [uri], suspending with [continuation]. */
fun interface UriTarget {
    fun handle(uri: Uri, continuation: Continuation<Any?>): Any?
}
