package discoveractions

import androidx.compose.runtime.MutableState
import app.calendar.MessageFlowHolder
import discover.preload
import items.DiscoverEntry
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the cover item [item] of the discover list ([kind] 1): the suspend block of discover.preload
 * (its pictures fetched, then the article pages), with the list's loading flag [state] and message
 * host [discoverState].
 */
class OpenRoutineCoroutine(val item: Any?, val discoverState: Any?, val state: Any?, val scope: Any?, val completion: Any?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: CoroutineScope) =
        preload(scope as CoroutineScope, item as DiscoverEntry, state as MutableState<Boolean>, discoverState as MessageFlowHolder, kind)
}
