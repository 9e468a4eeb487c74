/*
 * Moves an animatable offset by one drag step, only when parent scrolling is allowed, clamping it
 * between revealAmount and 0 and snapping without animation.
 */
package app.timepicker

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import app.charrange.MathUtils

class DragDeltaAction(
    private val allowParentToScroll: Boolean,
    private val target: Animatable<Float, AnimationVector1D>,
    private val dragAmount: Float,
    private val revealAmount: Float
) {

    suspend fun makeDragDelta() {
        if (allowParentToScroll) {
            val targetValue = target.value + dragAmount
            val lowerBoundary = revealAmount
            val upperBoundary = 0f
            // Example: value -10, drag -30, revealAmount -100 gives -40, while a drag of -120
            // clamps to -100.
            val newValue = MathUtils.clamp(targetValue, min = lowerBoundary, max = upperBoundary)

            target.snapTo(newValue)
        }
    }
}
