/*
 * Settles a dragged offset after release. It projects where a fling at the release velocity would
 * stop, then animates either to the full offset or back to zero, and calls onSettled only when the
 * full offset is reached.
 */
package app.actions

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FloatExponentialDecaySpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlinx.coroutines.CoroutineScope
import kotlin.math.abs

class SnapOffsetAnimation(
    private val state: VelocityTracker,
    private val decay: Animatable<Float, AnimationVector1D>,
    private val reverse: Boolean,
    private val onSettled: () -> Unit,
    private val maxOffsetState: MutableState<Float>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val velocity = state.calculateVelocity().y
        val decaySpec = FloatExponentialDecaySpec()
        val projectedOffset = decaySpec.getTargetValue(decay.value, velocity)
        // Slow releases still get a short settle animation
        val minDuration = if (abs(velocity) < 20f) 200 else 0
        // The decay duration in nanoseconds is divided by 10,000,000, so 1.5 s of decay gives 150;
        // releases slower than 20 get at least 200.
        val duration = (decaySpec.getDurationNanos(decay.value, velocity) / 10_000_000L).toInt()
            .coerceAtLeast(minDuration)
        // Snap to the full offset once the projected fling passes half of the range, otherwise back to rest
        val targetOffset = if (abs(projectedOffset) > maxOffsetState.value / 2) {
            if (reverse) -maxOffsetState.value else maxOffsetState.value
        } else {
            0f
        }
        // With maximum 800 and reverse false, a projected 500 exceeds 400 and animates to 800,
        // then onSettled runs; a projected 300 returns to 0. A maximum of 0 also passes the final
        // check.
        decay.animateTo(targetOffset, tween(durationMillis = duration, easing = FastOutSlowInEasing), velocity)
        if (abs(targetOffset) >= maxOffsetState.value) {
            onSettled()
        }
    }
}
