/*
 * Builds the routine detail lazy list in a fixed order: introduction, title-bar placeholder, tab
 * layout, writer row, step header, spacer, one row per description, an optional Q&A block, and a
 * closing discover section. The shared scroll and title-bar state objects go to every description
 * row. The header gets the same pager state, so tapping a step scrolls this list.
 */
package app.routine.detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import app.core2.IntState
import app.core2.MutableState
import app.core2.MutableState2
import app.discover.DiscoverFeed
import kotlinx.coroutines.CoroutineScope
import life.enerjoy.alarm.routine.data.configs.LongGraphData

class RoutineDetailContent(
    private val routine: LongGraphData,
    private val items: ArrayList<LongArticleContentItem>,
    private val coroutineScope: CoroutineScope,
    private val pagerState: LazyListState,
    private val scrollPositionOffset: Int,
    private val itemHeight: Int,
    private val currentScrollPosition: MutableState<Int>,
    private val isTitleBarOpaque: MutableState<Boolean>,
    private val isAtEndPosition: IntState,
    private val isFeedbackVisible: MutableState2,
    private val checkedItems: Set<Int>,
    private val onOpenUrl: DiscoverFeed,
) : LazyListScope.()->Unit {

    override fun invoke(scope: LazyListScope) {

        // Six rows come before the descriptions, so the first description is list item 6, whatever
        // its own index is.
        scope.item { ArticleIntroduction(routine) }
        scope.item { TitleBarPlaceholder(routine) }
        scope.item { BackgroundTabLayout(routine) }

        // writer, or a placeholder when the writer name is empty
        if (routine.introduction.writerName.isNotEmpty()) {
            scope.item { WriterInfo(routine) }
        } else {
            scope.item { WriterPlaceholder() }
        }

        // header item
        scope.item(
            content = RoutineDetailHeaderItem(
                items = items,
                coroutineScope = coroutineScope,
                pagerState = pagerState,
                scrollPositionOffset = scrollPositionOffset,
                itemHeight = itemHeight
            )
        )
        scope.item { DescriptionsTopSpacer() }

        // body text
        val description = routine.descriptions
        // itemsIndexed passes each description's position within descriptions, not its position in
        // the whole list.
        scope.itemsIndexed(description) { index, item ->
            DescriptionItem(
                index,
                item,
                routine,
                itemHeight,
                currentScrollPosition,
                isTitleBarOpaque,
                isAtEndPosition,
                isFeedbackVisible
            )
        }

        // qa
        if (routine.qaList.isNotEmpty()) {
            // The title and margin rows are added only when there is at least one question, so an
            // empty qaList adds no rows at all.
            scope.item { QaTitle() }
            scope.item { EmptyMargin() }

            val qa = routine.qaList
            scope.itemsIndexed(qa) { index, item ->
                QaItem(index, item, routine, checkedItems)
            }
        }

        // The discover section always closes the list and receives onOpenUrl.
        scope.item { DiscoverHandsOut(routine, onOpenUrl) }
    }
}
