/*
 * Runs a FrameAnimator frame by frame, passing it the iteration count and frame time, until its
 * onFrame returns false. A count of Int.MAX_VALUE waits on the infinite animation frame clock; any
 * other count uses the context's monotonic frame clock.
 */
package alarm.habit.edit

import androidx.compose.animation.core.withInfiniteAnimationFrameNanos
import androidx.compose.runtime.monotonicFrameClock
import anim.CancelBehavior
import anim.FrameAnimator
import kotlinx.coroutines.Job
import kotlin.coroutines.coroutineContext

suspend fun frameLoopCoroutine(
    behavior: CancelBehavior,
    parentJob: Job,
    iterations: Int,
    iterationsWhenCancelled: Int,
    animator: FrameAnimator
) {
    do {
        // The count is chosen anew each frame. Under FinishIteration, an inactive parentJob
        // switches it to iterationsWhenCancelled from the next frame on.
        val iterationsToRun = when (behavior) {
            CancelBehavior.FinishIteration ->
                if (parentJob.isActive) iterations else iterationsWhenCancelled
            else -> iterations
        }
        // Endless playback runs on the infinite animation frame clock
        val keepRunning = if (iterationsToRun == Int.MAX_VALUE) {
            withInfiniteAnimationFrameNanos { frameTime -> animator.onFrame(iterationsToRun, frameTime) }
        } else {
            coroutineContext.monotonicFrameClock.withFrameNanos { frameTime ->
                animator.onFrame(iterationsToRun, frameTime)
            }
        }
    } while (keepRunning)
}
