package app.dispatch2

import app.actions.RoutineSharingFragment
import app.actions.ScreenshotDetector
import app.dialog.BaseDialogFragment

/** Runs one of several posted actions on [payload], chosen by [type]. */
class TaskRunner(@JvmField val payload: Any?, @JvmField val type: Int) : Runnable {
    override fun run() {
        when (type) {
            8 -> (payload as RoutineSharingFragment).binding = null
            10 -> {
                val screenshots = payload as ScreenshotDetector
                if (screenshots.listener != null) {
                    val screenshotPath = screenshots.lastPath
                    if (screenshotPath != null && screenshotPath.isNotEmpty()) {
                        // The dialog opens only when a screenshot has been recorded and its path
                        // is non-empty.
                        BaseDialogFragment.show2(RoutineSharingFragment(), null, 7)
                    }
                }
            }
            // The other types' bodies need names the first commit lacks; they wait in src/pending (same path).
            else -> throw IllegalStateException("TaskRunner type $type is not in the build")
        }
    }
}
