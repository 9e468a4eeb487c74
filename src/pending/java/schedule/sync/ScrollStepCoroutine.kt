/*
 * Performs one scroll step on the recorder: kind 0 animates to the previous index, kind 1 to the
 * next, and other kinds push a StartupTask.
 */
package schedule.sync

import app.coroutine.work.InputSource
import app.ui.callbacks.StartupTask

/**
 * Scroll steps run as the body of a coroutine.
 */
class ScrollStepCoroutine(val recorder: ActionRecorder, val kind: Int) {
    suspend fun run() {
        when (kind) {
            0 -> {
                val e = ChallengeManager.defaultOffset
                val currentIndex = recorder.currentIndex()
                val targetIndex = currentIndex - 1
                // Steps past either end are skipped, so at index 0 kind 0 does nothing, and kind 1
                // stops at itemCount minus one.
                if (targetIndex >= 0) recorder.animateTo(targetIndex)
            }

            1 -> {
                val e = ChallengeManager.defaultOffset
                val currentIndex = recorder.currentIndex()
                val targetIndex = currentIndex + 1
                if (targetIndex < recorder.itemCount()) recorder.animateTo(targetIndex)
            }

            else -> recorder.pushAction(InputSource.Default, StartupTask(2, 7, null))
        }
    }
}
