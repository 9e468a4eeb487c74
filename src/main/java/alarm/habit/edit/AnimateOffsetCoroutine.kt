/*
 * Suspending helpers that drive one Float Animatable used as an offset: a one-second linear tween
 * to a target, an instant snap, or a reset.
 */
package alarm.habit.edit

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

suspend fun animateOffsetCoroutine(
    animatable: Animatable<Float, AnimationVector1D>,
    target: Float
) {
    animatable.animateTo(
        target,
        tween(
            durationMillis = 1000,
            easing = LinearEasing
        )
    )
}

suspend fun snapOffsetCoroutine(
    animatable: Animatable<Float, AnimationVector1D>,
    target: Float
) {
    animatable.snapTo(target)
}

suspend fun resetOffsetCoroutine(
    offsetState: MutableState<Int?>,
    animatable: Animatable<Float, AnimationVector1D>
) {
    // A null stored offset returns early; otherwise the animatable jumps to that offset, then
    // animates back to 0 with the default spec.
    val offset = offsetState.value ?: return
    animatable.snapTo(offset.toFloat())
    animatable.animateTo(0f)
}
