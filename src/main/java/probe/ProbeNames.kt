package probe

import app.auth2.ResultLabel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import sync2.SyncManager

// The deep sync of every registered action type (MultiStepCoroutine kinds 28 and 29, started by
// StreakSuspendTask's last case), under the names those kinds use.

/** The action types a deep sync runs. */
object ProbeTargets {
    val current = ProbeTargetList()
}

/**
 * The registered action types. None is registered in this app: the compiled kind 28 treats any
 * element as impossible.
 */
class ProbeTargetList {
    val items: ArrayList<String> = ArrayList()
}

/** A deep sync of one action type [host] (run with async in kind 28). */
@Suppress("UNUSED_PARAMETER")
class ProbeTask(arity: Int, private val host: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> ResultLabel {
    override suspend fun invoke(scope: CoroutineScope): ResultLabel = SyncManager.sync(host, false, true)
}
