@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package discover

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import app.context.AppContext
import app.routine.detail.DiscoverFavoriteManager
import B2.DiscoverGroupLoad
import items.DiscoverEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import life.enerjoy.alarm.R
import life.enerjoy.alarm.routine.data.configs.DiscoverDefinition
import app.calendar.MessageFlowHolder

/**
 * A tap on an entry of a discover group (kind 1): while its cover loads the loading overlay shows;
 * a loaded entry opens its page, otherwise a network message shows.
 */
class ItemClickHandler(
    val scope: CoroutineScope,
    val messageState: MessageFlowHolder,
    val loadingState: MutableState<*>,
    val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?) {
        require(kind == 1) { "Unknown kind $kind" }
        val entry = item as DiscoverEntry
        val loading = loadingState as MutableState<Boolean>
        scope.launch {
            loading.value = true
            val available = DiscoverFavoriteManager.checkRemoteAvailability(DiscoverGroupLoad.coverOf(entry))
            loading.value = false
            if (available) {
                FavoriteActions.openEntry(entry)
            } else {
                messageState.emitMessage(AppContext.get().getString(R.string.discover_network_error), null, 2000L)
            }
        }
    }
}

/** The fixed composable contents of DiscoverGroupFragment. */
object DiscoverGroupComposableSingletons {
    /** What the page shows while it closes for want of a group definition: nothing. */
    val emptyContent: @Composable () -> Unit = {}
}
