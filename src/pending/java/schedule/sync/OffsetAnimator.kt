package schedule.sync

import app.dispatch3.FlingAnimator
import app.dispatch3.ScrollFlingBehavior
import R.ActionDispatcher
import kotlinx.coroutines.launch
import ui.motion.fling.FlingController
import kotlin.math.abs

/**
 * Fling behaviour that delegates to a fling controller and, when only a tiny
 * offset is left afterwards, settles the recorder on its current index.
 */
class OffsetAnimator(
    val flingController: FlingController,
    val recorder: ActionRecorder
) : FlingAnimator {
    override suspend fun performFling(behavior: ScrollFlingBehavior, initialVelocity: Float): Float {
        val velocity = flingController.scrollAndAwait(behavior, initialVelocity,
            ActionDispatcher(7, this, behavior)
        )
        // This is read after the fling has finished, so it holds the offset where the fling
        // stopped.
        val progress = recorder.animation.progress
        // a non-zero offset below 0.001 is treated as rounding noise and reset
        if (progress.value() != 0f && abs(progress.value()) < 0.001) {
            val firstVisibleItemIndex = recorder.currentIndex()
            // The launch returns without waiting for the pending step to run.
            if (recorder.cursor.hasPending()) {
                recorder.coroutineHolder.scope.launch {
                    ScrollStepCoroutine(recorder, 2).run()
                }
            }
            // Snaps to the current index with a zero offset and no animation, which clears the
            // leftover offset.
            recorder.moveTo(firstVisibleItemIndex, 0.0f, runAnimation = false)
        }
        // The reset does not change the velocity left over from the controller.
        return velocity
    }
}
