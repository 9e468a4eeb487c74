/*
 * Suspends while the animator runs to 1 over 200 ms with an ease curve, then calls the dialog's
 * continue handler.
 */
package app.streak

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween

suspend fun animateStreakReveal(
    streakType: Int,
    animator: Animatable<Float, AnimationVector1D>,
    dialog: StreakProDialog
) {
    val spec = tween<Float>(200, 0, CubicBezierEasing(0.33f, 0.0f, 0.67f, 1.0f))
    animator.animateTo(1f, spec)
    // Not reached if the coroutine is cancelled during animateTo.
    StreakProDialog.onContinueClicked(dialog)
}
