/*
 * Plays one of several fixed animations, chosen by variant, on a caller-owned Animatable, then
 * invokes onComplete. run must be called from a coroutine, and each animateTo suspends until its
 * target is reached. Because of this, onComplete fires after the motion, except in variant 6,
 * where it fires between two steps. If the coroutine is cancelled or another animation takes over
 * the Animatable, animateTo throws CancellationException and onComplete is skipped.
 */
package app.progress

import R.DispatchFunction
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import easing.easeInOut
import kotlinx.coroutines.delay
import motion.customEasing
import util.AppHelpers

class ProgressAnimator(
    private val variant: Int,
    private val animator: Animatable<Float, AnimationVector1D>,
    private val onComplete: () -> Unit
) {
    suspend fun run() {
        when (variant) {
            0 -> {
                val spec = keyframes<Float>(DispatchFunction(5))
                animator.animateTo(1f, spec)
                // Holds the value at 1 for 200 ms after the keyframes end, then signals
                // completion.
                delay(200L)
                onComplete()
            }
            1 -> {
                val spec = tween<Float>(120, easing = easeInOut)
                animator.animateTo(0f, spec)
                onComplete()
            }
            2 -> {
                val spec = tween<Float>(400, easing = G.y_2.d)
                animator.animateTo(0f, spec)
                onComplete()
            }
            3 -> {
                val spec = tween<Float>(400, easing = G.y_2.d)
                animator.animateTo(0f, spec)
                onComplete()
            }
            4 -> {
                // No easing is given, so Compose's default FastOutSlowInEasing applies over the
                // 400 ms.
                val spec = tween<Float>(400)
                animator.animateTo(0f, spec)
                onComplete()
            }
            5 -> {
                val spec = tween<Float>(400, easing = G.y_2.d)
                animator.animateTo(0f, spec)
                onComplete()
            }
            6 -> {
                // remember when this animation started
                AppHelpers.lastTimestamp = System.currentTimeMillis()
                animator.animateTo(0.97f, tween(100))
                // onComplete runs once the value reaches 0.97. run returns only after the second
                // 100 ms step brings the value back to 1, about 200 ms in all.
                onComplete()
                animator.animateTo(1f, tween(100))
            }
            7 -> {
                animator.animateTo(0f, tween(400, easing = customEasing))
                onComplete()
            }
            else -> {
                animator.animateTo(0f, tween(400, easing = customEasing))
                onComplete()
            }
        }
    }
}
