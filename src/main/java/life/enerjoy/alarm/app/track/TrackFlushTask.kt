package life.enerjoy.alarm.app.track

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The flush tasks of EventTracker, launched once per batch of queued items: kind 20 sends the
 * queued logs, kind 21 the queued events, 2 s after the launch. The task clears its scheduled flag
 * and flushes under one lock, so an item queued after the flush launches the next task.
 */
class TrackFlushTask(val arity: Int, val kind: Int, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000L)
        synchronized(EventTracker.lock) {
            when (kind) {
                20 -> { EventTracker.flushPending = false; EventTracker.flushLogsNow() }
                21 -> { EventTracker.syncPending = false; EventTracker.flushEvents() }
                else -> throw IllegalArgumentException("Unknown kind $kind")
            }
        }
    }
}
