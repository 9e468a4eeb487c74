/*
 * Fades the alpha animatable to 1 over 200 ms when expanded and suspends until it finishes; when
 * collapsed it returns at once and leaves alpha unchanged.
 */
package app.animation4

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween

internal suspend fun FadeCoroutine(isExpanded: Boolean, alphaAnimatable: Animatable<Float, AnimationVector1D>) {
    if (isExpanded) {
        alphaAnimatable.animateTo(1f, tween(200, easing = CubicBezierEasing(0.33f, 0f, 0.67f, 1f)))
    }
}
