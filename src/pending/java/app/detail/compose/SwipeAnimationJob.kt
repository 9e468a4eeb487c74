/*
 * Runs one animation on a Float Animatable chosen by kind. Kinds 0, 3 and 5 wait 400 ms and then
 * tween to offset, 1 and 6 settle a negative value, 2 springs, 4 snaps, and any other kind runs an
 * 800 ms tween.
 */
package app.detail.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import app.animation.Interpolators
import kotlinx.coroutines.delay
import ui.Easings
import kotlin.math.abs
import kotlin.math.max

class SwipeAnimationJob(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val offset: Float,
    private val kind: Int,
) {
    suspend operator fun invoke() {
        when (kind) {
            0 -> {
                delay(400L)
                animatable.animateTo(offset, tween(200, easing = Easings.DEFAULT))
            }
            1 -> {
                // Only negative values move: above offset / 2 they return to 0, and from offset /
                // 2 down to just above offset they go to offset. With offset -100, -30 goes to 0,
                // -50 or -70 goes to -100, and -120 or 10 stays put.
                if (animatable.value < 0.0F && animatable.value > offset / 2.0F) {
                    animatable.animateTo(0.0F)
                } else if (animatable.value < 0.0F && animatable.value > offset) {
                    animatable.animateTo(offset)
                }
            }
            2 -> {
                // The target scales offset by -30, so 2 gives -60. A damping ratio of 0.5 lets the
                // value overshoot before it settles.
                animatable.animateTo(-30 * offset, spring(0.5F, 200.0F))
            }
            3 -> {
                delay(400L)
                animatable.animateTo(offset, tween(200, easing = Easings.DEFAULT))
            }
            4 -> {
                // Jumps without animating. Offset 0.2 or -0.2 gives 0.6, and any offset whose
                // absolute value is 0.5 or more gives 0.
                animatable.snapTo(max(0.0F, 1 - abs(offset) * 2))
            }
            5 -> {
                delay(400L)
                animatable.animateTo(offset, tween(200, easing = Easings.DEFAULT))
            }
            6 -> {
                if (animatable.value < 0.0F && animatable.value > offset / 2.0F) {
                    animatable.animateTo(0.0F)
                } else if (animatable.value < 0.0F && animatable.value > offset) {
                    animatable.animateTo(offset)
                }
            }
            else -> {
                animatable.animateTo(
                    offset,
                    tween(800, easing = Interpolators.DEFAULT)
                )
            }
        }
    }
}
