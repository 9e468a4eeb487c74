@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package collectors

import coil.compose.AsyncImagePainter
import kotlinx.coroutines.flow.FlowCollector

/** Hands each loaded state to [painter]'s state listener (SuspendRunner kind 28); [kind] is the merged collector's index. */
class StateCollector(val painter: AsyncImagePainter, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        painter.onState?.invoke(value as AsyncImagePainter.State)
    }
}
