package picker

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The semantics scroll of a scrollable node ([kind] 3): a node that is a ScrollableState scrolls
 * by the larger of [x] and [y]; other nodes are left as they are.
 */
class ScrollTask(
    private val node: Modifier.Node,
    private val x: Float,
    private val y: Float,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = node as? ScrollableState ?: return
        state.scrollBy(if (kotlin.math.abs(x) >= kotlin.math.abs(y)) x else y)
    }
}
