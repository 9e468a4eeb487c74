/*
 * Animates two float animatables in a fixed sequence for each mode. Each animateTo suspends until
 * it ends, so the steps within a branch run one after another. The scope parameter is not used.
 */
package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import app.motion.SlideEasing
import app.theme.Defaults
import kotlinx.coroutines.CoroutineScope

/** Runs one of several animation sequences on two animatables, chosen by [mode]. */
internal class BounceAnimation(
    private val primary: Animatable<Float, AnimationVector1D>,
    private val secondary: Animatable<Float, AnimationVector1D>,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                // Mode 0 acts only when primary sits at exactly 64; otherwise it does nothing.
                if (primary.value == 64.0f) {
                    val easingStandard = Defaults.standardEasing
                    secondary.animateTo(1.0f, TweenSpec(500, 100, easingStandard))
                }
            }

            1 -> {
                primary.animateTo(0.01f, tween(167, easing = SlideEasing))
                // A damping ratio of 0.3 with stiffness 800 overshoots past 1 before settling, and
                // secondary moves only once this has settled.
                primary.animateTo(1.0f, spring(0.3f, 800.0f))
                secondary.animateTo(-375.0f, tween(667, easing = SlideEasing))
                secondary.snapTo(168.0f)
            }

            2 -> {
                primary.animateTo(0.0f, tween(450))
                secondary.animateTo(1.0f)
            }

            3 -> {
                primary.animateTo(0.0f)
                // Mode 3 swaps mode 2's specs: here secondary gets the 450 ms tween and primary
                // the default spec.
                secondary.animateTo(1.0f, tween(450))
            }

            else -> {
                primary.animateTo(0.0f, tween(450))
                secondary.animateTo(1.0f)
            }
        }
    }
}
