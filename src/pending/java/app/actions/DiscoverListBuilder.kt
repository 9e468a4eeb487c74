/*
 * Fills a lazy list scope with a header item, one item per list element and an optional footer;
 * kind chooses the first or second header and footer pair and the row style. The row count is read
 * from items when invoke runs, and the same list feeds every callback passed to items, so they all
 * index the same elements.
 */
package app.actions

import app.handlers.CallbackLambda
import app.helpcenter.LambdaDispatcher
import pager.LazyListScope
import app.ui.callbacks.IndexSelector
import compose.runtime.ComposableLambda

class DiscoverListBuilder(
    val kind: Int,
    val items: ArrayList<*>,
    val showFooter: Boolean
) : Function1<LazyListScope, Unit> {
    override fun invoke(params0: LazyListScope): Unit {
        when (kind) {
            0 -> {
                val it = params0
                it.item(content = HabitComposables.firstListHeader)
                val keyFn = LambdaDispatcher(5)
                val count = items.size
                val itemFn = CallbackLambda(5, keyFn, items)
                val contentTypeFn = IndexSelector(4, items)
                // Rows use DiscoverItemContent kind 0, with the list passed as both items and
                // allItems so the last-row padding lands on the final element.
                it.items(
                    count, itemFn, contentTypeFn,
                    ComposableLambda(2039820996, true, DiscoverItemContent(items, items, 0))
                )
                // DiscoverSectionContent passes its scroll check in as showFooter, so there the
                // footer appears only when the rows overflow.
                if (showFooter) {
                    it.item(content = HabitComposables.firstListFooter)
                }
                return
            }
            else -> {
                val it = params0
                it.item(content = HabitComposables.secondListHeader)
                val keyFn = LambdaDispatcher(4)
                val count = items.size
                val itemFn = CallbackLambda(6, keyFn, items)
                val contentTypeFn = IndexSelector(5, items)
                // Apart from the header and footer, this list differs from the first only in the
                // numeric arguments to its helpers and in using row kind 1.
                it.items(
                    count,
                    itemFn,
                    contentTypeFn,
                    ComposableLambda(2039820996, true, DiscoverItemContent(items, items, 1))
                )
                if (showFooter) {
                    it.item(content = HabitComposables.secondListFooter)
                }
                return
            }
        }
    }
}
