package app.sync3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** How the post-login sync (SyncProgressController.start, run by SyncFlowCoroutine) ended, as SyncResultHandler reads it. */
sealed class SyncResult

object SyncSuccess : SyncResult()

/** A failed sync; the handler logs the failure's simple class name as its reason. */
sealed class SyncFailure : SyncResult() {
    /** The sign-in step did not succeed. */
    object NotLoggedIn : SyncFailure()
}
/** What the flow reports its outcome to (SyncResultHandler, or a plain lambda). */
typealias SyncResultCallback = (SyncResult) -> Unit

/** Scope for the sync's follow-up work, detached from the screen that started it. */
object SyncScope : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO)
