/*
 * Adapts a LazyListScope's item intervals to the ItemProvider interface used by a pager, mapping
 * indices to keys, content types and composed items. Keys come from the LazyItemProvider first and
 * fall back to the list's defaults. Each item composes inside a saveable-state container that uses
 * the pager state's stateHolder and the item's key.
 */
package pager

import ad.compose.ComposeLambdaBridge
import app.core2.Composer
import compose.runtime.ComposableLambdas
import layout.ItemContainers
import layout.ItemProvider
import lazyitems.LazyItemProvider

class ListItemProvider(
    val state: PagerState,
    val items: LazyListScope,
    val itemContentFactory: ItemContentFactory,
    val itemProvider: LazyItemProvider
) : ItemProvider {

    override val count: Int
        get() = items.intervals().count

    override fun getKey(index: Int): Any {
        // A null key from itemProvider falls back to items.defaultKeyAt, so getKey returns a
        // non-null key.
        return itemProvider.keyAt(index) ?: items.defaultKeyAt(index)
    }

    override fun getContentType(index: Int): Any? {
        return items.contentTypeAt(index)
    }

    override fun getIndex(key: Any): Int {
        return itemProvider.indexOf(key)
    }

    override fun renderItem(index: Int, key: Any, scope: Composer, flags: Int) {
        scope.startRestartGroup(-462424778)
        // Each argument gets a two-bit change state (index 4 or 2, key 32 or 16, this 256 or 128),
        // ORed with the caller's flags; if nothing changed and flags are 0, this gives 2, 16 and
        // 128, which is 146.
        val i2 = (if (scope.changedInt(index)) 4 else 2) or flags or (if (scope.changedValue(key)) 32 else 16) or (if (scope.changedInstance(this)) 256 else 128)
        // Masked with 0x93, the value equals 146 only when all three inputs report unchanged and
        // bit 0 is clear, as in the example above.
        if (scope.shouldExecute(i2 and 1, (i2 and 0x93) != 146)) {
            ItemContainers.SaveableStateItem(
                key,
                index,
                state.stateHolder,
                ComposableLambdas.composableLambda(-824725566, AppFlags(this, index, 0), scope),
                scope,
                (i2 shr 3 and 0xe) or 0xc00 or (i2 shl 3 and 0x70),
            )
        } else {
            scope.skipToGroupEnd()
        }
        // The bridge keeps the original flags so the item can be recomposed alone, and the safe
        // call skips this when endRestartGroup returns null.
        scope.endRestartGroup()?.block = ComposeLambdaBridge(this, index, key, flags, 12)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality and hashCode use only items, so providers built over the same LazyListScope
        // compare equal even with different state or factories.
        return (other is ListItemProvider) && items == other.items
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }
}
