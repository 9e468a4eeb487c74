/*
 * Moves a drag offset by one drag step without animating: the new value is the current value plus
 * the step, clamped between zero and the stored maximum, or between the negative maximum and zero
 * when reverse is set.
 */
package app.actions

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class DragOffsetAnimation(
    private val reverse: Boolean,
    private val offsetAnimatable: Animatable<Float, AnimationVector1D>,
    private val delta: Float,
    private val maxOffsetState: MutableState<Float>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val maxOffset = maxOffsetState.value
        // For example, value 100, delta 50 and maximum 120, not reversed: 150 is clamped to 120.
        val targetOffset = if (reverse) {
            (offsetAnimatable.value + delta).coerceIn(-maxOffset, 0f)
        } else {
            (offsetAnimatable.value + delta).coerceIn(0f, maxOffset)
        }
        offsetAnimatable.snapTo(targetOffset)
    }
}
