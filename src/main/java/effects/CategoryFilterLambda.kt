package effects

import androidx.compose.runtime.MutableState
import gallery.GalleryCategory
import items.DiscoverItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The category filter of the discover search results (kind 2): the result rows whose articles
 * belong to the selected category, re-paired for the two-column list, go to [filtered].
 */
class CategoryFilterLambda(
    val selected: MutableState<*>,
    val results: MutableState<*>,
    val filtered: MutableState<*>,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        require(kind == 2) { "Unknown kind $kind" }
        val category = selected.value as GalleryCategory
        val rows = results.value as List<Pair<DiscoverItem, DiscoverItem?>>
        val items = rows.flatMap { listOfNotNull(it.first, it.second) }.filter { category.matches(it) }
        (filtered as MutableState<List<Pair<DiscoverItem, DiscoverItem?>>>).value =
            items.chunked(2).map { Pair(it[0], it.getOrNull(1)) }
    }
}
