@file:Suppress("ClassName")

package j0

import androidx.compose.runtime.collection.MutableVector

/**
 * Stand-in for a private Compose runtime observer named by a dead library-copy branch of
 * app.privatro.ComposeDispatchLambda (kind 2): [f] holds the queued changes, f(state) records one.
 */
class g_2 {
    @JvmField
    val f = MutableVector<Any?>(16)

    fun f(state: Any?) {
        f.add(state)
    }
}
