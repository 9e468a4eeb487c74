/*
 * Lazy-list item that shows the step list with 20 dp of top padding. Tapping a step launches a
 * coroutine in the given scope that animates the shared list to that step. The step's index is
 * passed on unchanged, and ScrollToPageCoroutine adds scrollPositionOffset to it.
 */
package app.routine.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RoutineDetailHeaderItem(
    private val items: ArrayList<LongArticleContentItem>,
    private val coroutineScope: CoroutineScope,
    private val pagerState: LazyListState,
    private val scrollPositionOffset: Int,
    private val itemHeight: Int,
) : @Composable LazyItemScope.()->Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        StepList(
            modifier = Modifier.padding(top = 20.dp),
            items = items
        ) { index, _ ->
            coroutineScope.launch {
                ScrollToPageCoroutine(pagerState, index, scrollPositionOffset, itemHeight)
            }
        }
    }
}
