package jobs

import app.auth.LoginResult
import app.sync.HabitSyncManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import life.enerjoy.alarm.module.drink.db.RoomProcessRecordAction
import life.enerjoy.alarm.module.drink.db.RoomProcessRuleAction

/**
 * Queues a change of the drink processes for upload and pushes it: kind 7 a process record, kind 8
 * a process rule.
 */
class ActionJob(val kind: Int, val action: Any, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            7 -> HabitSyncManager.queueProcessRecordAction(action as RoomProcessRecordAction)
            8 -> HabitSyncManager.queueProcessRuleAction(action as RoomProcessRuleAction)
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
        HabitSyncManager.checkAndSync()
    }
}

/** Waits until the running sync of [token]'s user ends and hands its result to [onFinish] (kind 29). */
class CallbackJob(
    val token: String,
    val onFinish: (LoginResult) -> Unit,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        require(kind == 29) { "Unknown kind $kind" }
        onFinish(HabitSyncManager.awaitSyncDone(token))
    }
}
