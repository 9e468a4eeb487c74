/*
 * Fills a lazy list scope with one entry per element of items, choosing by kind which lambdas
 * those entries use. Kinds 0 and 1 both build GoalPickerItem content around items and the two
 * state holders. They differ only in the helper passed as the third argument to scope.items. Any
 * other kind also passes a CallbackLambda over RoomQueryFunction(6) as the second argument and
 * uses LazyItemLambda content. An empty list yields zero entries.
 */
package app.challenge.ui

import composable.ComposableContent
import app.handlers.CallbackLambda
import lazylist.LazyItemsScope
import app.ui.callbacks.LazyItemLambda
import app.dispatch.ListItemGetter
import app.db.dao.RoomQueryFunction
import runtime.StateHolder

class ItemListBuilder(
    @JvmField val items: List<*>,
    @JvmField val leadingState: StateHolder,
    @JvmField val trailingState: StateHolder,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val kind = this.kind
        val scope = p1 as LazyItemsScope
        return when (kind) {
            0 -> {
                val count = items.size
                val keyFn = ListItemGetter(29, items)
                val itemLambda = GoalPickerItem(items, items, leadingState, trailingState, 0)
                scope.items(count, null, keyFn, ComposableContent(802480018, true, itemLambda))
                Unit
            }

            1 -> {
                val count = items.size
                val keyFn = ComposeIndexLambda(0, items)
                val itemLambda = GoalPickerItem(items, items, leadingState, trailingState, 1)
                scope.items(count, null, keyFn, ComposableContent(802480018, true, itemLambda))
                Unit
            }

            else -> {
                val queryFunction = RoomQueryFunction(6)
                val count = items.size
                val lambdaA = CallbackLambda(24, queryFunction, items)
                val lambdaB = ComposeIndexLambda(8, items)
                val itemLambda = LazyItemLambda(items, leadingState, trailingState, 10)
                scope.items(count, lambdaA, lambdaB, ComposableContent(802480018, true, itemLambda))
                Unit
            }
        }
    }
}
