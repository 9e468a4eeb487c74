/*
 * Runs the config's load with the fallback policy while holding a permit of the given semaphore.
 * Loads that share that semaphore therefore never run more at once than it has permits.
 */
package app.session2

import app.loader.LocalSourceHandleConfig
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import kotlin.coroutines.EmptyCoroutineContext

class LockedLoader(
    val store: SourceHandle,
    val config: LocalSourceHandleConfig,
    val mutex: Semaphore,
    val fallback: FallbackPolicy,
) {
    // Loads while holding one permit of the shared semaphore.
    suspend fun load(): LoadResult = mutex.withPermit {
        withContext(EmptyCoroutineContext) {
            config.load(fallback)
        }
    }
}
