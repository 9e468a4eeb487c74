/*
 * Scrolls a lazy list to a classification group. It finds the pair's position in list by equality,
 * maps that position through indexMap to a lazy-list index, and jumps there with zero offset.
 */
package alarm.schedule.edit

import alarm.schedule.repeat.IconData
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class ScrollToPairIndex(
    @JvmField val indexMap: Map<Int, Int>,
    @JvmField val list: List<Pair<String, IconData.ClassificationData>>,
    @JvmField val pair: Pair<String, IconData.ClassificationData>,
    @JvmField val scrollState: LazyListState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val integer = list.indexOf(pair)
        val item = indexMap[integer]
        // A pair that is not in the list (-1), or a position with no mapping, leaves the scroll
        // unchanged.
        if (item != null) {
            scrollState.scrollToItem(item, 0)
        }
    }
}
