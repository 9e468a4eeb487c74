// Stand-in for the A/B-testing analytics SDK's foreground tracking (not rebuilt here): the started
// activities are counted by the app's ActivityTracker; actions the SDK queues for the moment the app
// goes to the background are kept in [pendingStartActions].
package foreground

import app.core.ActivityTracker
import java.util.concurrent.CopyOnWriteArrayList

object ForegroundTracker {
    /** A queued action; [index] 1 ends the analytics session. */
    class PendingAction(val index: Int)

    val startedCount: Int get() = ActivityTracker.startedCount

    @JvmField
    val pendingStartActions = CopyOnWriteArrayList<PendingAction>()
}
