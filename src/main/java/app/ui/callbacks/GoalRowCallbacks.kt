package app.ui.callbacks

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The goal row's callbacks (GoalRowItem) under the merged-lambda names the row builds them by.

/**
 * Kind 5: the goal page picked in the goal row (an Int): remembered in [pageIndex] and shown by
 * scrolling [pager] there in [scope]. [detailState] and [enabledState] are the row's other states.
 */
@Suppress("UNUSED_PARAMETER")
fun CaseDispatchLambda(
    pager: PagerState,
    scope: CoroutineScope,
    detailState: MutableState<Any?>,
    enabledState: MutableState<Any?>,
    pageIndex: MutableIntState,
    kind: Int,
): (Any?) -> Any? = { page ->
    val index = page as Int
    pageIndex.intValue = index
    scope.launch { pager.animateScrollToPage(index) }
    Unit
}

/** Kind 11: the goal row's switch: its new state (a Boolean) goes to [enabledState]. */
@Suppress("UNUSED_PARAMETER")
fun SwitchLambda(kind: Int, scope: CoroutineScope, enabledState: MutableState<Any?>): (Any?) -> Any? = { checked ->
    enabledState.value = checked as Boolean
    Unit
}
