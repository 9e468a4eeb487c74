/*
 * Runs one of several fixed animations on a single Float Animatable, chosen by the integer fixed
 * at construction. Invoking it with a coroutine scope suspends until that animation ends, and the
 * infinite cases never end on their own. The scope argument is not used. Any index not matched
 * below falls to a 1400 ms tween to 0. Index 3 also writes a DrinkDataManager flag.
 */
package ad.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import app.motion.Easings
import app.progress2.DrinkDataManager
import app.theme.Defaults
import kotlinx.coroutines.CoroutineScope

// Each index selects one animation run on the shared animator.
class ActionRecorder(
    private val animator: Animatable<Float, AnimationVector1D>,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * Starting a new animateTo or snapTo on this animator cancels any animation already running on
     * it, so two of these objects sharing one animator interrupt each other.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (index) {
            0, 1 -> {
                // After a 2000 ms delay, the value beats 1.0, 1.1, 1.0, 1.1, 1.0 across 1000 ms,
                // so it peaks at 250 ms and 750 ms.
                val keyframeList = KeyframesSpec.KeyframesSpecConfig<Float>().apply {
                    durationMillis = 1000
                    delayMillis = 2000
                    1.0f atFraction 0.0f
                    1.1f atFraction 0.25f
                    1.0f atFraction 0.5f
                    1.1f atFraction 0.75f
                    1.0f atFraction 1.0f
                }

                // An infinite repeatable never completes, so this call returns only by
                // cancellation.
                animator.animateTo(
                    targetValue = 1.1f,
                    animationSpec = infiniteRepeatable(
                        animation = KeyframesSpec(keyframeList)
                    )
                )
            }

            2 -> animator.animateTo(0.5f, tween(240))
            3 -> {
                // The flag is set only after the default spring reaches 0; cancellation stops the
                // run before the assignment.
                animator.snapTo(1f)
                animator.animateTo(0f)
                DrinkDataManager.hasHintShownPref = true
            }

            // TweenSpec takes the duration first and then the delay, so this waits 50 ms and then
            // moves for 100 ms.
            4, 5 -> animator.animateTo(
                1f,
                TweenSpec(100, 50, Defaults.Easing)
            )

            6 -> animator.snapTo(0f)
            7 -> animator.animateTo(0f, TweenSpec(500, 100, Defaults.Easing))
            // Restart jumps back to the start value on each cycle, giving a steady spin every 500
            // ms.
            8 -> animator.animateTo(
                360f,
                infiniteRepeatable(
                    animation = tween(500, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart
                )
            )

            9 -> animator.animateTo(1f, tween(200, easing = FastOutLinearInEasing))
            10 -> animator.animateTo(28f, tween(200, easing = FastOutLinearInEasing))
            11 -> animator.animateTo(1f, tween(200, easing = FastOutLinearInEasing))
            // A damping ratio of 0.3 is well under 1, so the value overshoots 1 and bounces before
            // settling.
            12 -> animator.animateTo(1f, spring(0.3f, 300f))
            13 -> animator.animateTo(0f, spring(0.7f, 300f))
            14 -> animator.animateTo(0f, tween(240))
            15 -> animator.animateTo(40f, tween(240))
            16 -> animator.animateTo(1f, tween(300))
            17 -> animator.animateTo(0f)
            18, 19, 20, 21 -> animator.animateTo(0f)
            22 -> animator.snapTo(0f)
            // Each pass turns to 360 in 500 ms and then snaps to 0; the loop ends only when the
            // coroutine is cancelled.
            23 -> while (true) {
                animator.animateTo(360f, tween(500))
                animator.snapTo(0f)
            }

            24, 25, 26, 27 -> animator.animateTo(0f)
            28 -> animator.animateTo(0f, tween(667, easing = Easings.Standard))
            else -> animator.animateTo(0f, tween(1400, easing = Easings.Standard))

        }

    }
}
