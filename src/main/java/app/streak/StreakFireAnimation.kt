/*
 * Drives a float Animatable in one of two ways. Kind 0 waits 2250 ms, stores 1.0f in the shared
 * value, springs to 1 and then flags completion. Any other kind snaps straight to the stored
 * value, but only once completion is already flagged.
 */
package app.streak

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class StreakFireAnimation(
    private val animationState: Animatable<Float, AnimationVector1D>,
    private val valueState: MutableState<Any?>,
    private val completedState: MutableState<Boolean>,
    private val kind: Int,
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                delay(2250L)
                // The value is stored before animating, so a later non-zero run that sees
                // completion set snaps to this same end point.
                valueState.value = 1.0f
                animationState.animateTo(1.0f, spring(0.4f, 800.0f))
                completedState.value = true
            }
            else -> {
                if (completedState.value) {
                    val value = valueState.value
                    animationState.snapTo(value as Float)
                    return
                }
            }
        }
    }
}
