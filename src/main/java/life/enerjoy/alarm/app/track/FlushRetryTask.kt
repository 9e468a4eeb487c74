/*
 * Acts as a coroutine body for scope.launch, and the public constructor used fixes its mode. Mode
 * 0 waits delaySeconds, then, under EventTracker.lock, ends the backoff, zeroes the failure count
 * and flushes queued events. Any other mode wraps kind and delaySeconds in a
 * RoomProcessRecordAction and pushes it to HabitSyncManager.
 */
package life.enerjoy.alarm.app.track

import debug.DebugFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import life.enerjoy.alarm.module.drink.db.RoomProcessRecordAction
import app.util3.Logger2
import app.sync.HabitSyncManager

class FlushRetryTask private constructor(
    private val mode: Int,
    private val delaySeconds: Long,
    private var kind: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Used by EventTracker.addEvent when failures reach the threshold.
     */
    constructor(delaySeconds: Long) : this(0, delaySeconds, 0)

    constructor(delaySeconds: Long, kind: Int) : this(1, delaySeconds, kind)

    override suspend fun invoke(p1: CoroutineScope) {
        when (mode) {
            0 -> {
                // Ends the backoff once the delay has passed and flushes queued events
                delay(delaySeconds * 1000)
                // Holding the lock keeps addEvent from counting new failures between the reset and
                // the flush.
                synchronized(EventTracker.lock) {
                    EventTracker.backingOff = false
                    EventTracker.failureCount = 0
                    if (DebugFlags.enabled) {
                        Logger2.logger
                    }
                    EventTracker.flushEvents()
                }
            }
            else -> {
                val action = RoomProcessRecordAction(2, kind.toLong(), delaySeconds, null, "")
                HabitSyncManager.pushProcessRecordAction(action)
            }
        }
    }
}
