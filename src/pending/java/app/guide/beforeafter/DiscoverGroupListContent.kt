/*
 * Fills a lazy list from a list of items, and the kind decides the layout. Kind 0 adds one entry
 * per item, with a key and a content type. Any other kind first adds a single header item, then
 * one entry per item with a content type but a null key. Both paths wrap the item content in the
 * same ComposableLambdaImpl, and that content captures the shared state.
 */
package app.guide.beforeafter

import composable.ComposableLambdaImpl
import discover.DiscoverComposables
import app.helpcenter.HelpItemsContent
import app.ui.callbacks.LazyItemLambda
import keys.KeySelector
import pager.LazyListScope
import life.enerjoy.alarm.routine.discover.group.DiscoverGroupSearchDialog
import listkeys.KeyLambda
import listtypes.ContentTypeLambda
import app.core2.MutableState2

class DiscoverGroupListContent(
    @JvmField val items: List<*>,
    @JvmField val state: MutableState2,
    @JvmField val kind: Int,
) : Function1<LazyListScope, Unit> {
    override fun invoke(
        p1: LazyListScope
    ): Unit {

        when (kind) {
            0 -> {
                val keySelector = KeySelector(29)
                // The key and content-type lambdas and the item content all capture the same items
                // list, whose size is passed below as the entry count.
                val size = items.size
                val key = KeyLambda(12, keySelector, items)
                val contentType = ContentTypeLambda(11, items)
                val content = LazyItemLambda(items, items, state, 5)
                p1.items(size, key, contentType, ComposableLambdaImpl(802480018, true, content))
            }
            else -> {
                DiscoverGroupSearchDialog.searchFlags
                LazyListScope.item(p1, null, DiscoverComposables.header, 3)
                val size = items.size
                val contentType = ContentTypeLambda(21, items)
                val content = HelpItemsContent(items, state, 1)
                p1.items(size, null, contentType, ComposableLambdaImpl(802480018, true, content))
            }
        }

    }

}
