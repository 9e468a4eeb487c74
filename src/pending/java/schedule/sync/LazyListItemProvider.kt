/*
 * Adapts a FragmentViewModelSource to ItemProvider. Count and item content come from the source's
 * layout and Content, and keys come from keyMap with the source's default key as fallback. Each
 * item is wrapped in an ItemSlot bound to the recorder's content slot.
 */
package schedule.sync

import androidx.compose.runtime.Composable
import keys.ItemIndexer
import lazylayout.ItemContentHolder
import lazylayout.ItemProvider

/**
 * Supplies item count, keys and content for a lazy list.
 */
class LazyListItemProvider(
    val recorder: ActionRecorder,
    itemSource: FragmentViewModelSource,
    val keyMap: ItemIndexer,
) : ItemProvider {

    val pickerHandler: ItemContentHolder = itemSource

    override val count: Int
        get() = pickerHandler.layout().count

    override fun getKey(index: Int): Any {
        val key = keyMap.keyAt(index)
        if (key == null) {
            return pickerHandler.defaultKey(index)
        }
        return key
    }

    override fun indexOf(key: Any?): Int {
        return keyMap.indexOf(key)
    }

    @Composable
    override fun Item(index: Int, key: Any) {
        ItemContentHolder.ItemSlot(key, index, recorder.contentSlot) {
            pickerHandler.Content(index)
        }
    }

    /**
     * Equality and hash depend only on pickerHandler, so providers that differ only in recorder or
     * keyMap are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyListItemProvider) return false
        return this.pickerHandler == other.pickerHandler
    }

    override fun hashCode(): Int {
        return pickerHandler.hashCode()
    }
}
