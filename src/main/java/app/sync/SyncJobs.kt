package app.sync

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import life.enerjoy.alarm.schedule.db.RoomAction
import app.habit3.ActionDao

/*
 * The coroutine bodies HabitSyncManager launches. The first argument of each is the compiled
 * lambda's arity (2: scope and continuation); the work is in HabitSyncManager's run* functions,
 * which hold the sync state, and in the first commit's bodies (runPullSync/runDelayedSyncTask in SyncTask.kt,
 * HabitSyncJob, uploadLocalData, enqueueLocalActions).
 */

/** A full sync: kind 0 pulls (then pushes: runPullSync), kind 1 pushes the local changes (runDelayedSyncTask). */
class SyncJob(val arity: Int, val kind: Int, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> scope.runPullSync()
            1 -> scope.runDelayedSyncTask()
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}

/** Writes every stored item to the action log again (enqueueLocalActions), for the per-kind pushes. */
class SingleSyncJob(val arity: Int, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        enqueueLocalActions()
    }
}

/** Queues the user's stored habits, records, reflections and moods in action.db (uploadLocalData), once, before the anonymous upload. */
class GenerateExistActionJob(val arity: Int, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        uploadLocalData()
    }
}

/** Uploads an anonymous user's queued data (HabitSyncJob). */
class AnonymousUploadJob(val arity: Int, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.HabitSyncJob()
    }
}

/**
 * Writes one local change to the action log (task.db), where the per-kind pushes collect it and version
 * checks read it; [needRefresh] starts a sync at once, otherwise one sync runs 6 s after the last change
 * (the first commit's updateDatabaseAndSync).
 */
class PushActionJob(
    val dao: ActionDao,
    val action: RoomAction,
    val needRefresh: Boolean,
    val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        updateDatabaseAndSync(dao, action, needRefresh)
    }
}
