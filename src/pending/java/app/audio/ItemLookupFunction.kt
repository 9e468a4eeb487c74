/*
 * Two of its jobs add one row per item to a LazyListScope, and the other two search the items for
 * a given string and pass the first match to onSelect.
 */
package app.audio

import pager.LazyListScope
import app.navigation.LambdaDispatcher
import app.dispatch.ListItemGetter
import app.list.ListItemRenderer
import app.handlers.CallbackLambda
import app.discover.ScreenTitle
import app.habit.filter.HabitFilter
import app.common.AppResources
import compose.runtime.ComposableLambda

// kind selects which behaviour this function provides: row content (0, 1) or lookup by name (2, else)
class ItemLookupFunction(
    private val items: List<Any>,
    private val onSelect: (Any) -> Unit,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // The argument must be a LazyListScope; any other type throws a
                // ClassCastException.
                val scope  = arg as LazyListScope
                val values = items
                val count  = values.size
                val key    = CallbackLambda(17, LambdaDispatcher(15), values)
                val type   = ListItemGetter(15, values)
                // Kind 0 renders rows with renderer variant 2 and supplies a key lambda built from
                // the list.
                val slot   = ComposableLambda(802480018, true, ListItemRenderer(values, onSelect, 2))
                scope.items(count, key, type, slot)
            }

            1 -> {
                val scope  = arg as LazyListScope
                val values = items
                val count  = values.size
                val type   = ListItemGetter(23, values)
                val slot   = ComposableLambda(802480018, true, ListItemRenderer(values, onSelect, 4))
                // Unlike kind 0, no key lambda is passed, and rows use renderer variant 4.
                scope.items(count, null, type, slot)
            }

            2 -> {
                val target = arg as String
                // Every item is cast to ScreenTitle inside the search, so an item of another type
                // throws before a later match is reached.
                val found  = items.firstOrNull {
                    (it as ScreenTitle).title == target
                } as? ScreenTitle
                // Only the first match is selected, and when nothing matches onSelect is not
                // called.
                if (found != null) onSelect(found)
            }

            else -> {
                val target = arg as String
                val found  = items.firstOrNull {
                    // Matches on the text that AppResources looks up for each filter's count
                    // value, not on the count itself.
                    AppResources.getStringRes((it as HabitFilter).count) == target
                } as? HabitFilter
                if (found != null) onSelect(found)
            }
        }
    }
}
