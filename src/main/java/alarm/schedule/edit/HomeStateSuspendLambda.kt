package alarm.schedule.edit

import androidx.compose.runtime.MutableState
import app.discover.DiscoverFeed
import gallery.GalleryCategory
import items.DiscoverItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The search of the discover search dialog (kind 6), run again on every edit of the query: the
 * articles whose title or tags contain the query (ignoring case), paired for the two-column list,
 * go to [results]; the tags of the matches, after "all", go to [categories]. An empty query clears
 * both. [completion] is unused (the block is started by LaunchedEffect).
 */
class HomeStateSuspendLambda(
    val feed: DiscoverFeed,
    val results: MutableState<*>,
    val categories: MutableState<*>,
    val query: MutableState<*>,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        require(kind == 6) { "Unknown kind $kind" }
        val text = (query.value as String).trim()
        val pairs = if (text.isEmpty()) {
            emptyList()
        } else {
            DiscoverFeed.getFilteredRoutineItems { id, title ->
                title.contains(text, ignoreCase = true) ||
                    DiscoverFeed.findItemById(id)?.tags().orEmpty().any { it.contains(text, ignoreCase = true) }
            }.map { it.imageText }
        }
        val tags = pairs.flatMap { listOfNotNull(it.first, it.second) }.flatMap { it.tags() }.distinct()
        (results as MutableState<List<Pair<DiscoverItem, DiscoverItem?>>>).value = pairs
        (categories as MutableState<List<GalleryCategory>>).value =
            if (pairs.isEmpty()) emptyList() else listOf(GalleryCategory.ALL) + tags.map { GalleryCategory.Tag(it) }
    }
}
