package work

import kotlinx.coroutines.CoroutineScope
import routine.configs.RoutineDataStore

/**
 * Background work on the routine data store ([kind] picks it; [value] is its compiled capture): hands
 * the cached routine list to the store's observers again.
 */
@Suppress("UNUSED_PARAMETER")
fun BackgroundTask(kind: Int, value: Int, completion: Any?): suspend CoroutineScope.() -> Unit = {
    RoutineDataStore.eventLiveData.post(RoutineDataStore.cachedList)
}
