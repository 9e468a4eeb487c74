package app.lambdas

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The accessibility page action of a pager: kinds 0 and 2 go to the previous page, 1 and 3 to
 * the next one. Returns false when the pager cannot move that way.
 */
class PagerPageAction(
    private val state: PagerState,
    private val scope: CoroutineScope,
    private val kind: Int,
) : () -> Boolean {
    override fun invoke(): Boolean {
        val forward = kind == 1 || kind == 3
        val canMove = if (forward) state.canScrollForward else state.canScrollBackward
        if (!canMove) return false
        val target = if (forward) state.currentPage + 1 else state.currentPage - 1
        scope.launch { state.animateScrollToPage(target) }
        return true
    }
}
