/*
 * Turns sync progress updates into a falling progress value pushed to the controller, ignoring
 * null updates and any update that arrives once the shared done flag is set.
 */
package app.sync3

import app.sync.SyncProgressData
import kotlin.jvm.internal.Ref

class AlphaUpdateListener(
    val isDone: Ref.BooleanRef,
    val syncProgressController: SyncProgressController,
    val alphaMode: Int
) : Function1<SyncProgressData?, Unit> {
    override fun invoke(syncProgressData: SyncProgressData?) {
        // The caller sets this flag after the sync completes, which stops late updates from
        // overwriting the final value.
        if (isDone.element) return
        if (syncProgressData != null) {
            // Maps progress 0..1 down to 0.95..0.2 (mode 0) or 1.0..0.2 (other modes)
            val scale = if (alphaMode == 0) 0.75F else 0.8F
            val value = (1 - Math.min(syncProgressData.progress, 1.0F)) * scale + 0.2F
            syncProgressController.progress = value
            syncProgressController.onProgressChange(syncProgressController.state, value)
        }
    }
}
