/*
 * Serves a lazy list. The count and per-position items come from the flags, and the keys and
 * indexes come from the key map. bindContent renders each item inside a pinnable wrapper tied to
 * the holder's pinned items, then registers a restart block so the composer can rerun that item's
 * call with the same arguments. Equality and hashing read only the flags.
 */
package R

import composables.Lambdas
import itemcontent.ItemContent
import keys.KeyIndexMap
import lazylayout.ItemProvider
import lazylayout.PinnableItems
import restart.RestartLambda
import app.core2.Composer

class ItemsAdapter(
    val holder: LayoutHolder,
    val flags: AppFlags,
    val keys: KeyIndexMap,
) : ItemProvider {
    override fun count(): Int = flags.content().size

    /**
     * Falls back to the flags' default key only when the map has no key at that index.
     */
    override fun rawItem(index: Int): Any? = keys.keyAt(index) ?: flags.defaultKey(index)

    override fun itemForPosition(index: Int): Any? = flags.itemForPosition(index)

    override fun indexOf(key: Any?): Int = keys.indexOf(key)

    override fun bindContent(index: Int, key: Any?, composer: Composer, changed: Int) {
        composer.startGroup(1493551140)
        // Each argument adds one of two bits to changed, depending on whether the composer reports
        // it as changed; with only index changed, dirty is changed or 4 or 16 or 128.
        val dirty =
            changed or (if (composer.changed(index)) 4 else 2) or (if (composer.changedValue(key)) 32 else 16) or (if (composer.changedInstance(this)) 256 else 128)
        if (composer.shouldExecute(
                dirty and 1,
                dirty and 0x93 != 146,
            )
        ) {
            PinnableItems.wrap(
                key,
                index,
                holder.pinnedItems,
                Lambdas.remember(726189336, ItemContent(this, index, 1), composer),
                composer,
                0xc00 or (dirty shl 3 and 0x70) or (dirty shr 3 and 0xe)
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endGroup()
        if (scope != null) {
            scope.block = RestartLambda(this, index, key, changed, 13)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // If the other object is of a different type, return false.
        if (other !is ItemsAdapter) {
            return false
        }
        // Equal when both wrap equal flags.
        if (!flags.equals(other.flags)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = flags.hashCode()
}
