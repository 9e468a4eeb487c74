/*
 * Runs a scale sequence and an alpha animation together for a chosen pulse type. The scale
 * sequence is launched in the given scope without waiting, and this function then suspends only
 * until the alpha tween ends. Collapsed states pick the odd sequence index and expanded states the
 * even one.
 */
package app.animation4

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import easing.CustomEasing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Starts the scale sequence in the scope, then animates the alpha value for the given pulse type
internal suspend fun PulseAnimationCoroutine(
    pulseType: Int,
    coroutineScope: CoroutineScope,
    isExpanded: Boolean,
    alphaAnimatable: Animatable<Float, AnimationVector1D>,
    scaleAnimatable: Animatable<Float, AnimationVector1D>
) {
    // Type 0 uses 400 ms tweens with default easing, type 1 and every other value use 500 ms with
    // CustomEasing, so a pulseType of 2 or -1 behaves like the else branch.
    when (pulseType) {
        0 -> {
            if (!isExpanded) {
                // launch returns at once, so scaling and the alpha tween below run concurrently,
                // and the scale may still be running after this function returns.
                coroutineScope.launch(block = AnimationSequence(scaleAnimatable, null, 1))
                // Type 0 animates to 4 when collapsed and to 10 when expanded, not to the 0.8 and
                // 1 used by the other types.
                alphaAnimatable.animateTo(4f, tween(400))
            } else {
                coroutineScope.launch(block = AnimationSequence(scaleAnimatable, null, 0))
                alphaAnimatable.animateTo(10f, tween(400))
            }
        }
        1 -> {
            if (!isExpanded) {
                coroutineScope.launch(block = AnimationSequence(scaleAnimatable, null, 7))
                // animateTo cancels any alpha animation already running on this Animatable before
                // starting this one.
                alphaAnimatable.animateTo(0.8f, tween(500, easing = CustomEasing))
            } else {
                coroutineScope.launch(block = AnimationSequence(scaleAnimatable, null, 6))
                alphaAnimatable.animateTo(1f, tween(500, easing = CustomEasing))
            }
        }
        else -> {
            // These bodies match type 1 except that they use sequence indices 9 and 8 instead of 7
            // and 6.
            if (!isExpanded) {
                coroutineScope.launch(block = AnimationSequence(scaleAnimatable, null, 9))
                alphaAnimatable.animateTo(0.8f, tween(500, easing = CustomEasing))
            } else {
                coroutineScope.launch(block = AnimationSequence(scaleAnimatable, null, 8))
                alphaAnimatable.animateTo(1f, tween(500, easing = CustomEasing))
            }
        }
    }
}
