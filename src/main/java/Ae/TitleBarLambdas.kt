@file:Suppress("ClassName")

package Ae

/** The title bar's derived first visible index (kind 6): the list's first visible item, 0 without a list. */
class FirstVisibleIndex(private val listState: androidx.compose.foundation.lazy.LazyListState?, private val kind: Int) : () -> Int {
    override fun invoke(): Int = listState?.firstVisibleItemIndex ?: 0
}
