/*
 * Runs the sync coroutines on a CoroutineScope. The pull loads cached data for every type range
 * concurrently. The delayed sync can regenerate actions first, then syncs every range concurrently
 * and pushes. Both report through HabitSyncManager's progress and state LiveData and clear their
 * lock flag, pullLock or syncLock, on their exit paths. Two loops handle per-frame dispatch and
 * periodic push sync.
 */
package app.sync

import androidx.room.util.performBlocking
import androidx.compose.runtime.withFrameNanos
import app.actions.ActionDispatcher
import app.db.dao.RoomQueryFunction
import debug.DebugFlags
import app.dialog.DialogTimingRegistry
import app.push.PushSyncManager
import app.util3.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.async
import java.util.concurrent.ConcurrentHashMap
import app.sync.SyncProgress
import app.sync.SyncState

/**
 * The finally block clears pullLock even after the early return or an exception, so a failed pull
 * does not leave the lock set.
 */
suspend fun CoroutineScope.runPullSync() {
    try {
        if (!HabitSyncManager.pullData()) {
            // Failure paths post SyncProgress(0.0f, true, false), and success paths post
            // SyncProgress(0.0f, false, true).
            HabitSyncManager.progress.postValue(SyncProgress(0.0f, true, false))
            return
        }

        // One async job per range writes into this shared map at the same time, which is why it is
        // a ConcurrentHashMap.
        val pool = ConcurrentHashMap<SyncType, Pair<Int, Int>>()
        val jobs = HabitSyncManager.typeRanges.map { range ->
            async { HabitSyncManager.loadCachedForRange(range, pool) }
        }

        val ok = HabitSyncManager.awaitAllSuccess(jobs)
        if (!ok) {
            if (DebugFlags.enabled) { Logger2.javaClass }
            HabitSyncManager.progress.postValue(SyncProgress(0.0f, true, false))
            HabitSyncManager.syncStateLiveData.postValue(SyncState.Error)
            HabitSyncManager.pullLock.set(false)
            return
        }

        HabitSyncManager.progress.postValue(SyncProgress(0.0f, false, true))
        HabitSyncManager.syncStateLiveData.postValue(SyncState.Done)
        HabitSyncManager.pullLock.set(false)
        // This runs only after a successful pull, and pullLock is already cleared when it is
        // called.
        HabitSyncManager.checkAndSync()
    } catch (e: Exception) {
        if (DebugFlags.enabled) { Logger2.javaClass }
        HabitSyncManager.progress.postValue(SyncProgress(0.0f, true, false))
        HabitSyncManager.syncStateLiveData.postValue(SyncState.Error)
    } finally {
        if (DebugFlags.enabled) { Logger2.javaClass }
        HabitSyncManager.pullLock.set(false)
    }
}

/**
 * needReGenerateAction is cleared only after runDelayedSync succeeds, so a failed regeneration is
 * tried again on the next run. A failed range sync or a failed push each clear syncLock and send a
 * failed finish notification when notifyOnFinish is set.
 */
suspend fun CoroutineScope.runDelayedSyncTask() {
    try {
        if (DebugFlags.enabled) { Logger2.javaClass }
        if (HabitSyncManager.needReGenerateAction) {
            val ok = HabitSyncManager.runDelayedSync()
            if (!ok) {
                HabitSyncManager.progress.postValue(SyncProgress(0.0f, true, false))
                HabitSyncManager.syncLock.set(false)
                return
            }
            HabitSyncManager.needReGenerateAction = false
        }

        val pool = ConcurrentHashMap<SyncType, Pair<Int, Int>>()
        val jobs = HabitSyncManager.typeRanges.map { range ->
            async { HabitSyncManager.syncRange(range, pool) }
        }

        if (!HabitSyncManager.awaitAllSuccess(jobs)) {
            if (DebugFlags.enabled) { Logger2.javaClass }
            HabitSyncManager.progress.postValue(SyncProgress(0.0f, true, false))
            HabitSyncManager.syncLock.set(false)
            if (HabitSyncManager.notifyOnFinish) {
                HabitSyncManager.notifySyncFinished(false)
            }
            return
        }

        if (!HabitSyncManager.pushData()) {
            HabitSyncManager.progress.postValue(SyncProgress(0.0f, true, false))
            HabitSyncManager.syncLock.set(false)
            if (HabitSyncManager.notifyOnFinish) {
                HabitSyncManager.notifySyncFinished(false)
            }
            return
        }

        HabitSyncManager.progress.postValue(SyncProgress(0.0f, false, true))
        HabitSyncManager.syncLock.set(false)
        val dao = HabitSyncManager.getActionCallBack.invoke()
        // A positive count from this blocking Room query starts another checkAndSync pass.
        // Otherwise the finish notification is sent.
        if ((performBlocking(dao.db, true, false, RoomQueryFunction(14)) as Int) > 0) {
            HabitSyncManager.checkAndSync()
        } else if (HabitSyncManager.notifyOnFinish) {
            HabitSyncManager.notifySyncFinished(false)
        }
    } catch (e: Exception) {
        if (DebugFlags.enabled) { Logger2.javaClass }
        HabitSyncManager.syncLock.set(false)
        HabitSyncManager.progress.postValue(SyncProgress(0.0f, true, false))
    }
}

/**
 * Hands a new ActionDispatcher(9) to withFrameNanos on every frame until the coroutine is
 * cancelled.
 */
suspend fun CoroutineScope.pushProcessRules() {
    while (coroutineContext.isActive) {
        val event = ActionDispatcher(9)
        withFrameNanos(event)
    }
}

/**
 * Cancellation ends the loop at the next isActive check or during delay.
 */
suspend fun CoroutineScope.periodicPushSync() {
    while (isActive) {
        PushSyncManager.runSync()
        // 30 minutes
        delay(1800000L)
    }
}

/**
 * Passes the params unchanged to pickStrategy under the "HABIT_FINISH" key.
 */
suspend fun registerHabitFinish(params: Map<String, Any?>) {
    DialogTimingRegistry.pickStrategy("HABIT_FINISH", params)
}
