/*
 * Scrolls the icon list to the row that holds the selected icon name. It walks the groups in order
 * and counts lazy-list items the same way the list is built: one header per group, then one item
 * per row of up to five icons. It stops at the first match and skips matches in groups whose key
 * equals a particular string resource. It scrolls only if a match was found.
 */
package alarm.schedule.edit

import alarm.schedule.repeat.IconData
import app.common.AppResources
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class ScrollToSelectedItem(
    @JvmField val list: List<Pair<String, IconData.ClassificationData>>,
    @JvmField val scrollState: LazyListState,
    @JvmField val selectedName: State<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        var indexOffset = 0
        var break2Flag = false
        // Each group takes one header item, then one item per row of up to five icons.
        arrayLoop@ for (element in list) {
            val key = element.first
            val value = element.second
            // Counts the group's header item.
            indexOffset ++
            val iterator = value.list.iterator()
            while (true) {
                for (column in 0 until 5) {
                    if (!iterator.hasNext()) {
                        // A partial last row counts as one more item. A row that filled exactly
                        // was already counted below, so column 0 adds nothing. A group of 7 icons
                        // adds header 1, full row 1 and partial row 1, for 3 in total.
                        if (column > 0) indexOffset ++
                        continue@arrayLoop
                    }
                    // At a match the current row has not been counted yet, so indexOffset points
                    // at that row. For example, the seventh icon of the first group gives header 1
                    // plus first row 1, so the scroll goes to index 2.
                    if (iterator.next() == selectedName.value && key != AppResources.getStringRes(2131952382)) {
                        break2Flag = true
                        break@arrayLoop
                    }
                }
                indexOffset ++
            }
        }
        // If no icon matched, the scroll position stays as it was.
        if (break2Flag) {
            scrollState.scrollToItem(indexOffset, 0)
        }
    }
}
