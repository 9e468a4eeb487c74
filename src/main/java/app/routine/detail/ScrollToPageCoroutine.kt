/*
 * Animates to item targetPage + scrollPositionOffset, with a negative scroll offset of 10 minus
 * itemHeight.
 */
package app.routine.detail

import androidx.compose.foundation.lazy.LazyListState

suspend fun ScrollToPageCoroutine(pagerState: LazyListState, targetPage: Int, scrollPositionOffset: Int, itemHeight: Int) {
    pagerState.animateScrollToItem(targetPage + scrollPositionOffset, -itemHeight + 10)
}
