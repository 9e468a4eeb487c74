/*
 * Drives one Float Animatable through fixed tween sequences. startDelay scales the fade-in
 * duration and also sets the negative target of both shakes. Each method suspends until its
 * animations finish.
 */
package app.habit

import G.y_2
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import app.theme.Defaults

class PulseAnimation(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val startDelay: Int
) {
    suspend fun fadeIn() {
        // With startDelay = 2, the fade to 1 takes 2000 ms.
        val spec = tween<Float>(
            durationMillis = 1000 * startDelay,
            easing = y_2.d
        )
        animatable.animateTo(1f, spec)
    }

    suspend fun pulseLoop() {
        // Four cycles of 900 ms down and 1300 ms up, followed by a final fade to 0, take 9700 ms
        // in total.
        repeat(4) {
            animatable.animateTo(0f, tween(900))
            animatable.animateTo(1f, tween(1300))
        }
        animatable.animateTo(0f, tween(900))
    }

    suspend fun shakeShort() {
        // Waits 100 ms, then moves to -startDelay over 1000 ms. shakeLong does the same after a
        // 200 ms wait.
        animatable.animateTo(-startDelay.toFloat(), TweenSpec(1000, 100, Defaults.defaultEasing))
    }

    suspend fun shakeLong() {
        animatable.animateTo(-startDelay.toFloat(), TweenSpec(1000, 200, Defaults.defaultEasing))
    }


}
