/*
 * Disposable effect body for the routine detail page. On entry, it turns the saved scroll position
 * into a description index. On dispose, it reports the routine and the first visible list item
 * through onOpenUrl.
 */
package app.routine.detail

import androidx.compose.foundation.lazy.LazyListState
import app.animation2.DisposeAction
import app.core2.DisposableEffectScope
import app.core2.IntState
import app.core2.MutableState
import app.discover.DiscoverFeed
import life.enerjoy.alarm.routine.data.configs.LongGraphData

class RoutineDetailPageEffect(
    private val scrollPositionOffset: Int,
    private val routine: LongGraphData,
    private val currentScrollPosition: MutableState<Int>,
    private val isAtEndPosition: IntState,
    private val onOpenUrl: DiscoverFeed,
    private val pagerState: LazyListState,
) : Function1<DisposableEffectScope, DisposeAction> {
    override fun invoke(scope: DisposableEffectScope): DisposeAction {
        val contentSize = routine.descriptions.size
        currentScrollPosition.value.let { position ->
            if (position in scrollPositionOffset..(scrollPositionOffset + contentSize)) {
                isAtEndPosition.value = position - scrollPositionOffset
            }
        }
        // The dispose action reads firstVisibleItemIndex only when it runs, so it reports where
        // the list is at that time, not at entry.
        return DisposeAction {
            onOpenUrl.onOpenUrl(routine, pagerState.firstVisibleItemIndex)
        }
    }
}
