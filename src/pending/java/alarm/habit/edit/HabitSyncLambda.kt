package alarm.habit.edit

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import habit.model.HabitItemData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HabitSyncLambda(
    private val item: HabitItemData,
    private val progressAnim: Animatable<Float, AnimationVector1D>,
    private val isAnimatedState: MutableState<Boolean>,
    private val progressContainer: MutableState<Boolean>,
    private val completionState: MutableIntState
) {

    /**
     * Syncs the progress animation and its state with the habit item.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val targetProgress = item.getProgress()
        val record = item.habit

        if (targetProgress != null) {
            val shouldAnimate = isAnimatedState.value

            if (shouldAnimate) {
                progressContainer.value = false
                // Use the record's count if there is a record, otherwise keep the current value
                val newCompletion = if (record != null) record.completedCount else completionState.intValue

                completionState.intValue = newCompletion

                // Launch animation to target
                coroutineScope.launch {
                    // Launched so invoke returns without waiting for animateTo to finish.
                    progressAnim.animateTo(targetProgress.toFloat())
                }
                // Cleared only after the launch, so a later call with the same target skips this
                // branch and does not restart the animation.
                isAnimatedState.value = false
            } else {
                // Animation is already at the target: only update the state
                if (progressAnim.value == targetProgress.toFloat()) {
                    progressContainer.value = false
                    completionState.intValue = if (record != null) record.completedCount else completionState.intValue
                } else {
                    // Update the container and completion state from the item
                    coroutineScope.launch {
                        // The habit is read again when the coroutine runs, not when invoke starts.
                        val habit = item.habit
                        progressContainer.value = false
                        completionState.intValue = if (habit != null) habit.completedCount else completionState.intValue
                    }
                    coroutineScope.launch {
                        progressAnim.animateTo(targetProgress.toFloat())
                    }
                }
            }
        } else {
            // No target and the animation is not at 0: reset state
            if (progressAnim.value != 0f) {
                progressContainer.value = false
                completionState.intValue = 0
                coroutineScope.launch {
                    // snapTo jumps straight to 0 with no animation.
                    progressAnim.snapTo(0f)
                }
            }
        }
    }
}
