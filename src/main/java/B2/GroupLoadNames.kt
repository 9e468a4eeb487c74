@file:Suppress("ClassName")

package B2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.routine.detail.DiscoverFavoriteManager
import items.CommonItem
import items.DiscoverEntry
import items.LongGraphItem
import items.PureImageItem
import items.WebTestItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import viewmodel.DiscoverGroupIdle
import viewmodel.DiscoverGroupLoaded
import viewmodel.DiscoverGroupLoading

/**
 * Loads a discover group's entries (kind 23): while the state is idle it loads each entry's cover
 * into the image cache, then hands the entries on and marks the group loaded.
 */
class DiscoverGroupLoad(
    val groups: List<*>,
    val loadState: State<*>,
    val loadedItems: MutableState<*>,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        require(kind == 23) { "Unknown kind $kind" }
        val state = loadState as MutableState<Any>
        if (state.value != DiscoverGroupIdle) return
        state.value = DiscoverGroupLoading
        val entries = groups.filterIsInstance<DiscoverEntry>()
        for (entry in entries) DiscoverFavoriteManager.checkRemoteAvailability(coverOf(entry))
        (loadedItems as MutableState<List<DiscoverEntry>>).value = entries
        state.value = DiscoverGroupLoaded
    }

    companion object {
        fun coverOf(entry: DiscoverEntry): String = when (entry) {
            is CommonItem -> entry.data.coverUrl
            is LongGraphItem -> entry.data.coverUrl
            is PureImageItem -> entry.data.coverUrl
            is WebTestItem -> entry.data.coverUrl
        }
    }
}
