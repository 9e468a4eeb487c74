package life.enerjoy.alarm.app.track

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The flush tasks of EventTracker, launched once per batch of queued items: kind 20 sends the
 * queued logs, kind 21 the queued events.
 */
class TrackFlushTask(val arity: Int, val kind: Int, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            20 -> EventTracker.flushLogsNow()
            21 -> EventTracker.flushEvents()
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
